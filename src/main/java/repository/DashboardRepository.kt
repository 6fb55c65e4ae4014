package repository

import app.api.PartnerApi
import app.network.RetryingCallback
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import fuel.report.FuelPeriodButtonModel
import locationpicker.TimedEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * The readings of a vehicle's fuel report page for one period: the vehicle's fuel log (hourly), posted on the bus as
 * "vehicle_report_received" with the period and its readings ("vehicle_report_failed" with the period when the call
 * fails), stamped with the vehicle id.
 */
class DashboardRepository(private val httpApiService: PartnerApi) {
    fun fetchFuelLog(vehicleId: Long, period: FuelPeriodButtonModel) {
        httpApiService.getObdFuelLogReport(vehicleId, period.start / 1000, period.end / 1000, 60)
            .enqueue(object : RetryingCallback<List<OBDReportResponse>>() {
                override fun handleSuccess(call: Call<List<OBDReportResponse>>, response: Response<List<OBDReportResponse>>?) {
                    EventBus.getDefault().post(TimedEventMessage("vehicle_report_received", vehicleId, period to response?.body().orEmpty()))
                }

                override fun handleError(call: Call<List<OBDReportResponse>>, t: Throwable) {
                    EventBus.getDefault().post(TimedEventMessage("vehicle_report_failed", vehicleId, period))
                }
            })
    }
}
