package app.format

import android.content.res.Resources
import com.ixlevio.R

/** The renewal result counts in words: "3 expired, 2 expiring"; a zero count is left out. */
object CounterFormatter {
    @JvmStatic
    fun format(expired: Int, expiring: Int, resources: Resources): String = listOfNotNull(
        if (expired > 0) resources.getString(R.string.renewal_count_expired, expired) else null,
        if (expiring > 0) resources.getString(R.string.renewal_count_expiring, expiring) else null
    ).joinToString(", ")
}
