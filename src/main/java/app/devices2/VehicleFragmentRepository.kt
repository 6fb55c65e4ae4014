package app.devices2

import app.network.ApiResult
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import vehicle.repository.VehicleLiveTrackRepository
import vehicles.live.VehicleSocketRepository

/** The vehicle list's data: live track messages for the rows on screen and the device reset command. */
class VehicleFragmentRepository(private val socketRepository: VehicleSocketRepository) {
    private val liveTrack = VehicleLiveTrackRepository()

    fun getVehicleTrackUpdates(vehicleIds: String): Flow<String> =
        liveTrack.observeVehicleTrack(vehicleIds).map { it.toString() }

    fun closeVehicleTrackUpdates() = liveTrack.disconnect()

    @Suppress("UNCHECKED_CAST")
    suspend fun resetDeviceCommand(vehicleId: Long): ApiResult<ResetDeviceCommandResponseModel> =
        socketRepository.resetDevice(vehicleId) as ApiResult<ResetDeviceCommandResponseModel>
}
