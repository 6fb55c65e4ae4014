/*
 * Provides vehicle data for a selection screen. refreshVehicles fetches vehicle numbers on
 * ioDispatcher and returns a Deferred for the caller to await. populateSearchableVehicles turns a
 * list of numbers into selection models on defaultDispatcher and posts them to
 * vehicleListLiveData. The dispatchers and vehicleRepository are lateinit and are filled by
 * injection in init.
 */
package app.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardViewModel
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class VehicleSelectionViewModel : ViewModel() {

    init {
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var defaultDispatcher: CoroutineDispatcher

    lateinit var vehicleRepository: DashboardViewModel

    val vehicleListLiveData = MutableLiveData<ArrayList<VehicleSearchableSelectionModel>>()

    fun populateSearchableVehicles(vehicles: List<String>?,
                                   selectedVehicles: List<String>?, allAreSelected: Boolean) {
        // This work runs off the main thread, which is why it uses postValue rather than setValue.
        viewModelScope.launch(defaultDispatcher) {
            ArrayList<VehicleSearchableSelectionModel>().apply {
                vehicles?.forEach {
                    // An entry is selected if allAreSelected is true or if its number is in
                    // selectedVehicles. For example, vehicles [A, B] with selected [B] and
                    // allAreSelected false gives A unselected and B selected. A null vehicles list
                    // posts an empty list.
                    add(VehicleSearchableSelectionModel(vehicleNumber = it,
                        isSelected = allAreSelected || selectedVehicles?.contains(it) == true))
                }
                vehicleListLiveData.postValue(this)
            }
        }
    }

    /**
     * The task belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun refreshVehicles(): Deferred<List<String>?> {
        return viewModelScope.async(ioDispatcher) {
            VehicleManager.getInstance().getVehicleNumberListAsync().await()
        }
    }
}
