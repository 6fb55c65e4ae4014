package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a vehicle report's view model, whose one constructor argument is the vehicle id. */
class VehicleViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Long::class.javaPrimitiveType).newInstance(vehicleId)
}
