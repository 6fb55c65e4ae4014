/*
 * Fetches a vehicle's history data from the partner API. The time-ranged call returns a replaying
 * SharedFlow, and the fault call returns LiveData. Each call makes its own ResultHolder and
 * stream, enqueues the request, and returns the stream before any reply arrives. The callback
 * later fills that same holder with a body or an error and publishes it once. The shared
 * coroutineScope serves only the flow path, because emit must run inside a coroutine.
 */
package vehicle.repository

import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.RetryingCallback
import app.ui.extensions.millisToSeconds
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class VehicleHistoryRepository(private val httpApiService: PartnerApi) {

    /**
     * The scope runs on the Default dispatcher and nothing here cancels it, so emits happen off
     * the thread that delivered the reply.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    fun fetchGeofenceHistory(
        vehicleId: Long,
        startTime: Long,
        endTime: Long
    ): SharedFlow<ResultHolder<GeofenceHistory>> {
        val result = ResultHolder<GeofenceHistory>()
        // Replays the result to a collector that subscribes after the emit.
        val resultFlow = MutableSharedFlow<ResultHolder<GeofenceHistory>>(replay = 1)
        // Callers pass both bounds in milliseconds, and only the converted values reach the
        // request.
        val startSec = millisToSeconds(startTime)
        val endSec = millisToSeconds(endTime)
        httpApiService.getDtcAlerts(vehicleId, startSec, endSec)
            .enqueue(object : RetryingCallback<GeofenceHistory>() {
                override fun handleError(call: retrofit2.Call<GeofenceHistory>, t: Throwable?) {
                    coroutineScope.launch {
                        result.setError(t)
                        resultFlow.emit(result)
                    }
                }

                override fun handleSuccess(
                    call: retrofit2.Call<GeofenceHistory>,
                    response: retrofit2.Response<GeofenceHistory>?
                ) {
                    coroutineScope.launch {
                        // A null response or null body is passed to setValue rather than setError,
                        // so collectors can receive a success that carries no data.
                        result.setValue(response?.body() as GeofenceHistory?)
                        resultFlow.emit(result)
                    }
                }
            })
        return resultFlow
    }

    fun fetchDtcFaults(vehicleId: Long): LiveData<ResultHolder<VehicleDtcFaultsResponse>> {
        val result = ResultHolder<VehicleDtcFaultsResponse>()
        val liveData = MutableLiveData<ResultHolder<VehicleDtcFaultsResponse>>()
        httpApiService.getDtcFaultValues(vehicleId)
            .enqueue(DtcFaultsCallback(result, liveData))
        return liveData
    }

    class DtcFaultsCallback(
        private val result: ResultHolder<VehicleDtcFaultsResponse>,
        private val liveData: MutableLiveData<ResultHolder<VehicleDtcFaultsResponse>>
    ) : RetryingCallback<VehicleDtcFaultsResponse>() {
        override fun handleError(call: retrofit2.Call<VehicleDtcFaultsResponse>, t: Throwable?) {
            result.setError(t)
            // setValue, not postValue, is used, so both handlers must run on the main thread,
            // where LiveData allows synchronous updates.
            liveData.setValue(result)
        }

        override fun handleSuccess(call: retrofit2.Call<VehicleDtcFaultsResponse>, response: retrofit2.Response<VehicleDtcFaultsResponse>?) {
            result.setValue(response?.body() as VehicleDtcFaultsResponse?)
            liveData.setValue(result)
        }
    }
}
