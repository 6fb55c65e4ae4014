package utils

import android.content.res.Resources
import app.util.DateTimeUtils

/** Live-view time texts, on DateTimeUtils' formats. */
object TimeUtils {
    /** The start of the day of the given instant (the passbook's range start). */
    fun formatDate(millis: Long): Long = DateTimeUtils.startOfDay(millis)

    /** A duration in ms as hours and minutes (formatHoursMinutes splits seconds); "-" when unknown. */
    fun formatDuration(millis: Long?, resources: Resources): String =
        DateTimeUtils.formatHoursMinutes(millis?.let { it / 1000 }, resources)
}
