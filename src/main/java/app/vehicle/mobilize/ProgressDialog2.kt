package app.vehicle.mobilize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The mobilize sheet's vehicle and its requests; the outcome comes back as an ObbetixEvent. */
class ProgressDialog2 : ViewModel() {

    var vehicle: VehicleDataModel? = null

    private val repository = ObbetixRepository(AppComponentHolder.getInstance().commonComponent.partnerApi())

    fun mobilizeVehicle() = request { repository.mobilize(it) }

    fun unmobilizeVehicle() = request { repository.immobilize(it) }

    /** After the request the vehicle is fetched again: its single-vehicle notice reloads the sheet with the new state. */
    private fun request(call: (Long) -> Unit) {
        val id = vehicle?.id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            call(id)
            VehicleManager.getInstance().fetchVehicleDetails(id.toString())
        }
    }
}
