/*
 * Fetches a vehicle's battery-management mobilization status through the injected repository and
 * exposes it as read-only LiveData, showing failures as short toasts rather than storing them.
 * init injects the repository, so it is ready before loadBmsStatus can run.
 */
package vehicle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.showShortToast
import app.vehicle.adapters.MobilizationAdapter
import com.ixlevio.vehicle1.model.BmsMobilizationRequestResponseModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import vehicle.repository.VehicleSuspendRepository

class BmsMobilizationViewModel : ViewModel() {

    @Inject
    lateinit var vehicleEvDetailRepository: VehicleSuspendRepository

    /**
     * Because of lazy, the adapter is built on the first read of bmsHelper and then reused.
     */
    private val bmsHelperLazy = lazy { createBmsHelper() }
    val bmsHelper: MobilizationAdapter by bmsHelperLazy

    private val mutableStatus = MutableLiveData<BmsMobilizationRequestResponseModel>()
    val status: LiveData<BmsMobilizationRequestResponseModel> = mutableStatus

    init {
        AppComponentHolder.getInstance().getCommonComponent().injectBmsMobilizationViewModel(this)
    }

    private fun createBmsHelper(): MobilizationAdapter {
        return MobilizationAdapter()
    }

    fun loadBmsStatus(vehicleId: Long) {
        // -1 means no vehicle, so no request is made and status keeps its last value.
        if (vehicleId == -1L) return
        viewModelScope.launch {
            // Only non-null success data is posted; a Failure shows its message or else the parsed
            // error, an ApiError shows the string for its code, and any other result is ignored.
            when (val result = vehicleEvDetailRepository.fetchVehicleData(vehicleId)) {
                is ApiResult.ResourceSuccess -> result.data?.let { mutableStatus.postValue(it) }
                is ApiResult.Failure -> (result.message ?: ErrorParser.extractErrorMessage(result.error))?.showShortToast()
                is ApiResult.ApiError -> result.code?.let { getAppString(it).showShortToast() }
                else -> {}
            }
        }
    }

}
