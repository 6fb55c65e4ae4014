/*
 * Holds the ticket filter list in memory and exposes single-event LiveData for filter, ticket list
 * and vehicle selections. The read-only LiveData fields are cast back to MutableLiveData wherever
 * they are written.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.SingleEventLiveData
import app.injection6.VehicleManager
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.launch

class TicketFilterViewModel : ViewModel() {
    private var ticketFilters: List<SupportTicketFilterModel>? = null
    val filterLiveData: LiveData<IssueCategoryModel?> = SingleEventLiveData()
    val ticketListLiveData: LiveData<IssueCategoryModel?> = SingleEventLiveData()
    val vehicleDataLiveData: LiveData<VehicleDataModel?> = SingleEventLiveData()
    fun setFilterData(list: List<SupportTicketFilterModel>?) {
        this.ticketFilters = list
    }

    /**
     * Returns the label of the first filter whose value equals the given one, or null when no
     * filters were set or none match.
     */
    fun getFilterLabel(value: String?): String? {
        return ticketFilters?.find { value == it.value }?.label
    }

    fun getFilterData() = ticketFilters

    fun clearVehicleData() {
        (vehicleDataLiveData as? MutableLiveData<VehicleDataModel?>)?.value = null
    }

    fun fetchVehicleData(truckId: Long?) {
        // The vehicle lookup is awaited in viewModelScope, so it is cancelled along with the view
        // model; its result is posted as is, even when null.
        viewModelScope.launch {
            (vehicleDataLiveData as MutableLiveData<VehicleDataModel?>).postValue(
                VehicleManager.getInstance().getVehicleDataById(truckId).await()
            )
        }
    }
}
