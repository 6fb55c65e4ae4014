package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel

/** Builds the vehicle icon and details screen's view model for its vehicle id. */
class VehicleIconDetailViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VehicleIconDetailsActivityViewModel(vehicleId) as T
}
