package vehicle.health

import app.api.PartnerApi
import app.network.ApiExecutor
import app.network.ApiResult
import com.ixlevio.vehicle1.deviceHealth.model.VehicleAndDeviceDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device health screen's calls: the troubleshoot result and the vehicle's and device's detail sections. */
class DeviceHealthRepository(private val httpApiService: PartnerApi) {

    suspend fun fetchTroubleshoot(vehicleId: Long) =
        ApiExecutor.execute { httpApiService.getDeviceTroubleshoot(vehicleId) }

    /** One emission: the vehicle's sections, or null when the call fails. */
    fun getVehicleDetails(selectedDeviceUnitId: Long): Flow<VehicleAndDeviceDetailResponse?> = flow {
        emit(bodyOrNull(ApiExecutor.execute { httpApiService.getVehicleDetailsAndDevice(selectedDeviceUnitId) }))
    }

    /** One emission: the device's sections from its last received data, or null when the call fails. */
    fun getDeviceDetails(selectedDeviceUnitId: Long): Flow<VehicleAndDeviceDetailResponse?> = flow {
        emit(bodyOrNull(ApiExecutor.execute { httpApiService.getLastReceivedTroubleshoot(selectedDeviceUnitId) }))
    }

    private fun bodyOrNull(result: ApiResult<VehicleAndDeviceDetailResponse>) =
        (result as? ApiResult.ResourceSuccess)?.data
}
