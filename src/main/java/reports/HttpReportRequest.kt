package reports

import app.api.PartnerApi
import app.network.RetryingCallback
import com.ixlevio.reports.obd_fuel.model.OBDSelbeViaCardResponse
import retrofit2.Call
import retrofit2.Response

/**
 * The report requests that the vehicle sensor manager makes: the OBD fuel (SelbeVia) card of one
 * vehicle. The callback gets the response body, or null when the request failed.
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
}
