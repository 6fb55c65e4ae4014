package app.vehicle.mobilize

import app.api.PartnerApi
import app.network.ApiExecutor
import app.network.ErrorParser
import org.greenrobot.eventbus.EventBus

/** A vehicle's mobilization: its request status (posted as an ObbetixEvent), the mobilize/immobilize requests and their logs. */
class ObbetixRepository(private val httpApiService: PartnerApi) {

    /** Posts "get_obbetix_status_success" with the vehicle's ObbetixData when the server answers with it. */
    fun getObbetixStatus(vehicleId: Long) {
        val body = runCatching { httpApiService.getMobilizationRequestStatus(vehicleId).execute().body() }.getOrNull()
        body?.data?.let { EventBus.getDefault().post(ObbetixEvent("get_obbetix_status_success", it)) }
    }

    fun mobilize(vehicleId: Long) = request(vehicleId, true)

    fun immobilize(vehicleId: Long) = request(vehicleId, false)

    /** Posts on_mob_req_success / on_immob_req_success, or the failure with the server's message. */
    private fun request(vehicleId: Long, mobilize: Boolean) {
        val prefix = if (mobilize) "on_mob_req" else "on_immob_req"
        try {
            val response = (if (mobilize) httpApiService.mobilizeVehicle(vehicleId) else httpApiService.immobilizeVehicle(vehicleId)).execute()
            if (response.isSuccessful) {
                EventBus.getDefault().post(ObbetixEvent(prefix + "_success", null))
            } else {
                EventBus.getDefault().post(ObbetixEvent(prefix + "_failure", ErrorParser.extractErrorMessage(response.errorBody())))
            }
        } catch (e: Exception) {
            EventBus.getDefault().post(ObbetixEvent(prefix + "_failure", e.message))
        }
    }

    suspend fun fetchLogs(page: Int, perPage: Int, vehicleId: Long) =
        ApiExecutor.execute { httpApiService.getMobilizationLogs(vehicleId, page, perPage) }
}
