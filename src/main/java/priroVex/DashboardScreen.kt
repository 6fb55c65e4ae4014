package priroVex

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentVehicleReportBinding
import app.injection2.AppComponentHolder
import app.sensor.chart.SensorChartBuilder
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import com.ixlevio.R
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import controller.DashboardController
import fuel.report.FuelItemState
import fuel.report.FuelPeriodButtonModel
import fuel.report.FuelReportStore
import kotlinx.coroutines.launch
import locationpicker.TimedEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.DashboardRepository

/**
 * Controller of a vehicle's fuel or temperature report page (VehicleReportFragment). While the page is shown it is on
 * the bus and asks for the readings of each of its periods (DashboardController's); once every period has answered,
 * FuelReportStore groups the readings by period and the page lists the rows the store computes, or says there are
 * none. Only the fuel log can be asked for: a temperature report has no request of its own, so it has no readings.
 */
class DashboardScreen(
    private val reportType: String?,
    private val binding: FragmentVehicleReportBinding,
    private val fragmentManager: FragmentManager,
    private val vehicleId: Long,
) {
    lateinit var fuelReportStore: FuelReportStore
    lateinit var sensorChartBuilder: SensorChartBuilder
    lateinit var dashboardRepository: DashboardRepository
    lateinit var context: Context
    lateinit var dashboardController: DashboardController

    private var periods: List<FuelPeriodButtonModel> = emptyList()
    private val answers = HashMap<FuelPeriodButtonModel, List<OBDReportResponse>>()

    init {
        // the page made the vehicle's report component before building its controller
        AppComponentHolder.getInstance().peekGeofenceComponent().injectDashboard(this)
    }

    fun registerBus() {
        EventBus.getDefault().register(this)
        periods = dashboardController.periods(context)
        answers.clear()
        binding.progressBar.makeVisible()
        if (reportType == "fuel_report") periods.forEach { dashboardRepository.fetchFuelLog(vehicleId, it) } else showRows()
    }

    fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    /** A period's readings (none when its request failed); the rows once every period has answered. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPeriodAnswered(event: TimedEventMessage) {
        if (event.timestamp != vehicleId) return
        when (event.message) {
            "vehicle_report_received" -> {
                @Suppress("UNCHECKED_CAST")
                val answer = event.`object` as Pair<FuelPeriodButtonModel, List<OBDReportResponse>>
                answers[answer.first] = answer.second
            }
            "vehicle_report_failed" -> answers[event.`object` as FuelPeriodButtonModel] = emptyList()
            else -> return
        }
        if (answers.keys.containsAll(periods)) showRows()
    }

    private fun showRows() {
        val states = periods.flatMap { period -> answers[period].orEmpty().map { FuelItemState(period, it.fuel_level?.value) } }
        binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val rows = fuelReportStore.sendFuelReports(reportType.orEmpty(), states)
            binding.progressBar.setGone()
            binding.emptyText.setVisible(rows.isEmpty())
            binding.reportRows.removeAllViews()
            rows.forEach { (period, value) ->
                binding.reportRows.addView(TextView(context).apply { text = context.getString(R.string.report_period_row, period.label, value) })
            }
        }
    }
}
