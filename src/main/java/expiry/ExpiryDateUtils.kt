package expiry

import android.content.res.Resources
import app.util.DateTimeUtils
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

/** Subscription expiry times as the vehicle detail shows them. */
object ExpiryDateUtils {
    /** Expiry times come in seconds or milliseconds; this gives milliseconds. */
    fun normalizeExpiry(expiresAt: Long): Long = if (expiresAt in 1 until 100_000_000_000L) expiresAt * 1000 else expiresAt

    fun formatExpiredSince(vehicle: VehicleDataModel?, resources: Resources): String =
        resources.getString(R.string.expired_since_format, DateTimeUtils.formatDateTime(normalizeExpiry(vehicle?.expiresAt ?: 0L)))
}
