package reports

import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.RetryingCallback
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.obd_fuel.model.OBDSelbeViaCardResponse
import locationpicker.TimedEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * The report requests of a vehicle's report screens. Times come in milliseconds and go out in
 * seconds. Results come back on the event bus as "<report>_received" / "<report>_failed"
 * TimedEventMessages stamped with the vehicle id, or, for the OBD fuel log, in a LiveData.
 */
class HttpReportRequest(private val httpApiService: PartnerApi) {

    fun getObdSelbeViaCard(vehicleId: Long, callback: (OBDSelbeViaCardResponse?) -> Unit) {
        httpApiService.getSelbeViaValue(vehicleId).enqueue(object : RetryingCallback<OBDSelbeViaCardResponse>() {
            override fun handleSuccess(call: Call<OBDSelbeViaCardResponse>, response: Response<OBDSelbeViaCardResponse>?) {
                callback(response?.body())
            }

            override fun handleError(call: Call<OBDSelbeViaCardResponse>, t: Throwable) {
                callback(null)
            }
        })
    }

    /** The vehicle's report cards (movement and input pages of the reports tab). */
    fun fetchReport(vehicleId: Long) = post(httpApiService.getMiCards(vehicleId), "mi_report", vehicleId)

    /** The vehicle's OBD fuel card, the input page's card of the fuel level. */
    fun fetchReportSummary(vehicleId: Long) =
        post(httpApiService.getSelbeViaValue(vehicleId), "obd_input_card_data", vehicleId)

    /** The report cards, as the movement page asks for them. */
    fun requestMovementReport(vehicleId: Long) = fetchReport(vehicleId)

    /** The input page's request: its OBD fuel card first (prepared), then the report cards (sent). */
    fun prepareRequest(vehicleId: Long) = fetchReportSummary(vehicleId)

    fun sendRequest(vehicleId: Long) = fetchReport(vehicleId)

    fun requestInputReport(vehicleId: Long, inputType: Int, startTime: Long, endTime: Long) =
        post(httpApiService.getInputReport(vehicleId, inputType, startTime / 1000, endTime / 1000), "input_report", vehicleId)

    fun fetchSpeedReport(vehicleId: Long, startTime: Long, endTime: Long) =
        post(httpApiService.getSpeedDistanceReport(vehicleId, startTime / 1000, endTime / 1000), "speed_report", vehicleId)

    /** The vehicle's stoppages in the range (stoppage report tab). */
    fun fetchBraroTia(vehicleId: Long, startTime: Long, endTime: Long) =
        post(httpApiService.getBraroTia(vehicleId, startTime / 1000, endTime / 1000), "stoppage_report", vehicleId)

    /** The vehicle's hour-by-hour distance and speed in the range (hourly report tab). */
    fun loadReport(vehicleId: Long, startTime: Long, endTime: Long) =
        post(httpApiService.getWelvoTix(vehicleId, startTime / 1000, endTime / 1000), "hourly_report", vehicleId)

    /** The OBD fuel log; the LiveData gets the list, or a null value with the error when the call fails. */
    fun getObdFuelReport(vehicleId: Long?, startTime: Long?, endTime: Long?, interval: Int): MutableLiveData<ResultHolder<*>> {
        val liveData = MutableLiveData<ResultHolder<*>>()
        httpApiService.getObdFuelLogReport(vehicleId, (startTime ?: 0) / 1000, (endTime ?: 0) / 1000, interval)
            .enqueue(object : RetryingCallback<List<OBDReportResponse>>() {
                override fun handleSuccess(call: Call<List<OBDReportResponse>>, response: Response<List<OBDReportResponse>>?) {
                    liveData.value = ResultHolder<List<OBDReportResponse>>().apply { setValue(response?.body()) }
                }

                override fun handleError(call: Call<List<OBDReportResponse>>, t: Throwable) {
                    liveData.value = ResultHolder<List<OBDReportResponse>>().apply { setError(t) }
                }
            })
        return liveData
    }

    private fun <T> post(call: Call<T>, report: String, vehicleId: Long) {
        call.enqueue(object : RetryingCallback<T>() {
            override fun handleSuccess(call: Call<T>, response: Response<T>?) {
                val body = response?.body()
                EventBus.getDefault().post(
                    if (body != null) TimedEventMessage("${report}_received", vehicleId, body)
                    else TimedEventMessage("${report}_failed", vehicleId, null)
                )
            }

            override fun handleError(call: Call<T>, t: Throwable) {
                EventBus.getDefault().post(TimedEventMessage("${report}_failed", vehicleId, null))
            }
        })
    }
}
