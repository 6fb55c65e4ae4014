package api

import app.api.PartnerApi
import fleet.FleetModel
import fleet.FleetUploadEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the fleet information of onboarding and reports the outcome as a FleetUploadEvent. */
class OnboardHttpApiService(private val partnerApi: PartnerApi) {
    fun post(fleetModel: FleetModel) {
        partnerApi.onboardUser(fleetModel).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.getSuccessEvent(), fleetModel))
                } else {
                    EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.getFailureEvent(), response.message()))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.getFailureEvent(), t.message ?: t.toString()))
            }
        })
    }
}
