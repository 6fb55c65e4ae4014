package vehicle.repository

import app.api.PartnerApi
import com.ixlevio.vehicle1.model.VehicleStateResponseModel

/** The vehicle states (name, colour and vehicle count of each) that the vehicle list's legend shows. */
class VehicleStateRepository(private val api: PartnerApi) {
    suspend fun fetchVehicleStates(): VehicleStateResponseModel = api.getVehicleStates()
}
