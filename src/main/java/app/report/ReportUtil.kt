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

    /**
     * Whether a report page shows its out-of-order note, given how often the user has closed it and when last (now
     * when never): until first closed, then again a week after each close, three closes at most.
     */
    fun shouldShowOutOfOrderView(closedCount: Int, lastClosedAt: Long): Boolean =
        closedCount == 0 || closedCount < 3 && System.currentTimeMillis() - lastClosedAt >= android.text.format.DateUtils.WEEK_IN_MILLIS

    fun shouldShowOutOfOrder(closedCount: Int, lastClosedAt: Long) = shouldShowOutOfOrderView(closedCount, lastClosedAt)

    /** The speed bands, slowest first, under the labels the speed report keys its values by. */
    fun getSpeedRanges(): List<String> =
        listOf(R.string.low_range, R.string.mid_range, R.string.high_range, R.string.higher_range, R.string.highest_range)
            .map { getAppString(it) }
}
