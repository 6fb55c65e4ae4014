package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel

/** Makes the sensor screen's view model for one vehicle. */
class SensorInformationViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SensorInformationViewModel(vehicleId) as T
}
