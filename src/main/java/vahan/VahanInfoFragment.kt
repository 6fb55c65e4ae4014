package vahan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config2.ServerConfig
import app.ui.base.BaseListFragment

/** The VAHAN information tab: the vehicle registry page at the address the sign-in stored ("base_vahaanweb_url"). */
class VahanInfoFragment : BaseListFragment() {

    override fun getScreenName(): String = "VAHAN_INFO"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            loadUrl(ServerConfig.getInstance().vahaanWebUrl)
        }

    companion object {
        @JvmStatic
        fun newInstance() = VahanInfoFragment()
    }
}
