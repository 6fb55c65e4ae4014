package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.ixlevio.common.application.LocoApplication

/** What the device's connection is: whether there is one, its kind and its mobile operator. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = getNetworkType(LocoApplication.getInstance()) != "NONE"

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" when there is no usable connection. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /** The mobile operator's name, empty when there is none. */
    @JvmStatic
    fun getNetworkProvider(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return manager?.networkOperatorName.orEmpty()
    }
}
