package formatters

import android.content.res.Resources
import com.ixlevio.R

/** The vehicle list banner's line on expired and soon-expiring subscriptions. */
object ExpiryTextFormatter {
    fun format(expiredCount: Int, expiringCount: Int, resources: Resources): String = when {
        expiredCount > 0 && expiringCount > 0 ->
            resources.getString(R.string.expiry_banner_expired_and_expiring, expiredCount, expiringCount)
        expiredCount > 0 -> resources.getQuantityString(R.plurals.expiry_banner_expired, expiredCount, expiredCount)
        else -> resources.getQuantityString(R.plurals.expiry_banner_expiring, expiringCount, expiringCount)
    }
}
