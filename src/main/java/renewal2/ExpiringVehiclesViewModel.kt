/*
 * Turns the repository's expired and expiring vehicle ids into renewal rows for the UI.
 * getRenewalList attaches the repository's LiveData to a MediatorLiveData, and loadRenewals
 * handles each emission by looking up each id's vehicle number in a coroutine and publishing the
 * combined list. The repository is injected in the constructor, so it is set before getRenewalList
 * can use it.
 */
package renewal2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import com.ixlevio.vehicle1.model.RenewalDataModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import renewal.banner.VehicleRenewalRepository

class ExpiringVehiclesViewModel : ViewModel() {
    @Inject
    lateinit var vehicleRenewalRepository: VehicleRenewalRepository

    private var renewalData: MediatorLiveData<ArrayList<RenewalDataModel>>? = null

    /**
     * Only the first call attaches the source. Later calls ask the repository again but return the
     * same MediatorLiveData, so it never gets a second source.
     */
    fun getRenewalList(): LiveData<ArrayList<RenewalDataModel>>? {
        if (renewalData == null) {
            renewalData = MediatorLiveData()
            renewalData?.addSource(vehicleRenewalRepository.getExpiredExpiringVehicles()) {
                loadRenewals(it)
            }
        } else {
            vehicleRenewalRepository.getExpiredExpiringVehicles()
        }
        return renewalData
    }

    init {
        AppComponentHolder.getInstance()
            .commonComponent
            .inject(this)

    }


    /**
     * Expired ids come first with the flag true, then next-week ids with false. An id whose lookup
     * returns null is left out, so two expired ids with one unknown give one row. Lookups are
     * awaited one at a time, and the value is set once all of them finish.
     */
    private fun loadRenewals(renewalModel: ExpiredExpiringVehicleListModel) {

        viewModelScope.launch {

            val expiredList = ArrayList<RenewalDataModel>()
            renewalModel.expired_vehicles_ids?.forEach {
                VehicleManager.getInstance().getVehicleDataById(it).await()?.let {vehicle->
                    expiredList.add(RenewalDataModel(it, vehicle.vehicleNumber, true))
                }
            }
            renewalModel.expiring_next_week_ids?.forEach {
                VehicleManager.getInstance().getVehicleDataById(it).await()?.let {vehicle->
                    expiredList.add(RenewalDataModel(it,
                        vehicle.vehicleNumber, false))
                }
            }

            renewalData?.value = expiredList
        }
    }
}
