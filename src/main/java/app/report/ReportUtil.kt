package app.report

import app.ui.extensions.getAppString
import app.util.DateTimeUtils
import com.ixlevio.R

/** The date range a vehicle's report opens with (today, from midnight until now) and the speed report's bands. */
class ReportUtil {
    val startTime: Long get() = getDefaultStartTime()
    val endTime: Long get() = getDefaultEndTime()

    fun getDefaultStartTime(): Long = DateTimeUtils.startOfDay(System.currentTimeMillis())

    fun getDefaultEndTime(): Long = System.currentTimeMillis()

    /** The speed bands, slowest first, under the labels the speed report keys its values by. */
    fun getSpeedRanges(): List<String> =
        listOf(R.string.low_range, R.string.mid_range, R.string.high_range, R.string.higher_range, R.string.highest_range)
            .map { getAppString(it) }
}
