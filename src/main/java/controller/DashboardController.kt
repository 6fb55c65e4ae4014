package controller

import android.content.Context
import app.util.DateTimeUtils
import com.ixlevio.R
import fuel.report.FuelPeriodButtonModel

/** The periods a vehicle's fuel or temperature report page sums up: today, yesterday and the last 7 days, to now. */
class DashboardController {
    fun periods(context: Context, now: Long = System.currentTimeMillis()): List<FuelPeriodButtonModel> {
        val today = DateTimeUtils.startOfDay(now)
        return listOf(
            FuelPeriodButtonModel(context.getString(R.string.range_today), today, now),
            FuelPeriodButtonModel(context.getString(R.string.range_yesterday), today - DAY, today - 1),
            FuelPeriodButtonModel(context.getString(R.string.last_seven_days), today - 6 * DAY, now),
        )
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
