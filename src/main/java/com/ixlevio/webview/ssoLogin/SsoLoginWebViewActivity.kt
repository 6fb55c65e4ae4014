/*
 * Runs an SSO login page in a WebView and turns the page's JavaScript callback into an app login.
 * onCreate inflates the binding, registers on the event bus, injects, then configures the WebView,
 * loads the login URL with extra headers and starts observing the view model's login state. The
 * page calls success on the Authentication bridge, and a call is accepted only while the current
 * page shares the loaded login URL's origin; its token then goes to LoginViewModel.login. An
 * sso_login_success bus event passes the user data to the view model. Once the login state turns
 * true, the activity routes to onboarding, or opens the home and finishes.
 */
package com.ixlevio.webview.ssoLogin

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.base.BaseActivity
import app.config2.ServerConfig
import app.binding.SsoLoginWebBinding
import com.ixlevio.R as UiR
import app.injection2.AppComponentHolder
import app.pdf.PdfLauncher
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.DeviceUtils
import app.util.OnboardingNavigator
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.ValidateNumberResponse
import login.LoginEvent
import login2.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SsoLoginWebViewActivity : BaseActivity() {

    private lateinit var binding: SsoLoginWebBinding
    private val viewModel: LoginViewModel by viewModels()

    private val jsInterfaceName = "Authentication"

    @Volatile
    private var loginOrigin: String? = null

    @Volatile
    private var currentPageUrl: String? = null

    private fun originOf(url: String?): String? {
        val uri = url?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase() ?: return null
        return "$scheme://$host:${uri.port}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SsoLoginWebBinding.inflate(layoutInflater)
        registerEventBus(this)
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        setContentView(binding.root)

        configureWebView()
        loadInitialUrl()
        observeLoginState()
    }

    private fun configureWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = PdfOpeningWebViewClient()
            addJavascriptInterface(JsBridge(), jsInterfaceName)
        }
    }

    /**
     * The is_logout_key extra picks the logout variant of the login path. loginOrigin is taken
     * from the final URL before loading, so the bridge only accepts calls from that origin, and
     * the headers go with this first load.
     */
    private fun loadInitialUrl() {
        val isLogout = intent.getBooleanExtra("is_logout_key", false)
        val resId = if (isLogout) UiR.string.sso_login_url_with_logout else UiR.string.sso_login_url

        val defaultClientId = ""
        val clientId = defaultClientId.takeIf { it.isNotEmpty() } ?: defaultClientId

        val url = ServerConfig.getInstance().baseServerEndpoint + getString(resId, clientId)
        loginOrigin = originOf(url)
        binding.webView.loadUrl(url, buildHeaders())
    }

    private fun buildHeaders(): Map<String, String> = mapOf(
        getString(UiR.string.sheet_height_header) to DeviceUtils.getDefaultSheetHeight().toString(),
        getString(UiR.string.version_header) to getString(UiR.string.version_n),
        getString(UiR.string.application_id_header) to DeviceUtils.getApplicationId()
    )

    /**
     * Back steps through the WebView history and finishes the activity only once there is none
     * left.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBackOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun navigateBackOrFinish() {
        when {
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> finish()
        }
    }

    fun observeLoginState() {
        val loginStatusLiveData = viewModel.loginStatusLiveData
        // Observer is attached only if none is registered yet
        if (!loginStatusLiveData.hasActiveObservers()) {
            loginStatusLiveData.observe(this) { isLoggedIn ->
                if (isLoggedIn) handleLoginNavigation()
            }
        }
    }

    private fun handleLoginNavigation() {
        // Opens the home only when onboarding does not take over routing. Unregistering first
        // stops the home's own user fetch (its "sso_login_success") from opening a second home.
        if (!OnboardingNavigator.instance.routeOnboarding(this)) {
            unregisterEventBus(this)
            getActivityNavigator().openHome(this)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSSOLoginEvent(ssoEvent: LoginEvent) {
        if (ssoEvent.message == "sso_login_success") {
            // The event's object must be a UserDataResponse for this unchecked cast.
            viewModel.onSsoLoginSuccess(ssoEvent.`object` as UserDataResponse)
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    inner class JsBridge {
        @JavascriptInterface
        fun success(token: String?, clusterUrl: String?, socketUrl: String?) {
            // Rejects the call when no login URL was loaded, or when the last recorded page URL is
            // null or on another origin. A null token is ignored.
            val expectedOrigin = loginOrigin ?: return
            if (originOf(currentPageUrl) != expectedOrigin) return
            token?.let {
                viewModel.login(it, ValidateNumberResponse().apply {
                    this.clusterUrl = clusterUrl
                    this.webSocketUrl = socketUrl
                })
            }
        }
    }

    inner class PdfOpeningWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Also records navigations that change history without starting a new page load, so the
         * bridge check uses the URL actually shown.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            currentPageUrl = url
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: return false
            // Any URL containing .pdf anywhere, including its query, is handed to PdfLauncher, and
            // returning true keeps the WebView from loading it. All other URLs load normally.
            return if (url.contains(".pdf")) {
                PdfLauncher.openPdf(
                    this@SsoLoginWebViewActivity,
                    false,
                    request.url?.toString(),
                    null
                )
                true
            } else false
        }
    }

    companion object
}
