/*
 * Turns one asynchronous partner API call into a flow. fetchVehicleLocations enqueues the request
 * and returns a shared flow at once, and LocationCallback emits into it when the call ends. A
 * single result holder carries either the vehicle list or the error. Null coordinates skip the
 * request and return null. The shared flow never completes, so a collector stays suspended until
 * its own scope is cancelled.
 */
package app.dashboard2

import app.api.PartnerApi
import app.config2.ResultHolder as DataWrapper
import app.network.RetryingCallback
import com.ixlevio.assetlocator.model.VehicleLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class NalRepository(private val httpApiService: PartnerApi) {
    fun fetchVehicleLocations(
        latitude: Double?,
        longitude: Double?,
        zoom: Int
    ): Flow<DataWrapper<List<VehicleLocation>>>? {
        var sharedFlow: MutableSharedFlow<DataWrapper<List<VehicleLocation>>>? = null
        if (latitude != null && longitude != null) {
            // With replay = 1, a collector that subscribes after the callback has already emitted
            // still gets the result. Without it, that emission would be lost.
            sharedFlow = MutableSharedFlow(replay = 1)
            val resultHolder = DataWrapper<List<VehicleLocation>>()
            httpApiService.getAssetLocatorVehicles(
                latitude, longitude, zoom
            ).enqueue(LocationCallback(resultHolder, sharedFlow))
        }
        return sharedFlow
    }

    private class LocationCallback(
        private val resultHolder: DataWrapper<List<VehicleLocation>>,
        private val sharedFlow: MutableSharedFlow<DataWrapper<List<VehicleLocation>>>
    ) :
        RetryingCallback<List<VehicleLocation>>() {
        override fun handleError(call: Call<List<VehicleLocation>>, t: Throwable) {
            CoroutineScope(Dispatchers.IO).launch {
                resultHolder.error = t
                sharedFlow.emit(resultHolder)
            }
        }

        override fun handleSuccess(call: Call<List<VehicleLocation>>, response: Response<List<VehicleLocation>>) {
            CoroutineScope(Dispatchers.IO).launch {
                val vehicles = response.body() as List<VehicleLocation>?
                vehicles?.let {
                    resultHolder.value = it
                    sharedFlow.emit(resultHolder)
                }
            }
        }
    }
}
