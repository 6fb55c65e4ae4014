/*
 * Loads a vehicle's EV data into read-only LiveData and sends charging or discharging on/off
 * requests through the repository that init injects. A successful mobilize request does not change
 * status here. Instead it posts an UPDATE_BMS_STATUS WarningEvent on the default EventBus,
 * carrying the in-progress notification id that matches the request. Errors from both calls are
 * shown as short toasts and are never stored.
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
import com.ixlevio.common.eventbus.WarningEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.vehicle1.model.EvMobilizeRequestModel
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.bms.BmsMobilizationType
import vehicle.repository.VehicleSuspendRepository

class EvMobilizeViewModel : ViewModel() {

    @Inject
    lateinit var vehicleEvDetailRepository: VehicleSuspendRepository

    private val mutableStatus = MutableLiveData<VehicleDataModel>()
    val status: LiveData<VehicleDataModel> = mutableStatus

    init {
        AppComponentHolder.getInstance().getCommonComponent().injectEvMobilizeViewModel(this)
    }

    /**
     * The id comes from type and value. For example, a DISCHARGING type with value true gives
     * DISCHARGING_ON_REQUEST_IN_PROGRESS, and any type other than DISCHARGING falls to the
     * charging pair.
     */
    private fun notificationIdFor(model: EvMobilizeRequestModel): Int {
        return if (model.type == BmsMobilizationType.DISCHARGING.value) {
            if (model.value) LocoNotificationManager.DISCHARGING_ON_REQUEST_IN_PROGRESS else LocoNotificationManager.DISCHARGING_OFF_REQUEST_IN_PROGRESS
        } else {
            if (model.value) LocoNotificationManager.CHARGING_ON_REQUEST_IN_PROGRESS else LocoNotificationManager.CHARGING_OFF_REQUEST_IN_PROGRESS
        }
    }

    /**
     * Unlike mobilizeEv, this does not filter out null or -1; the id goes to the repository
     * unchanged.
     */
    fun loadEvStatus(vehicleId: Long?) {
        viewModelScope.launch {
            when (val result = vehicleEvDetailRepository.fetchVehicleModel(vehicleId)) {
                is ApiResult.ResourceSuccess -> result.data?.let { mutableStatus.postValue(it) }
                is ApiResult.Failure -> (result.message
                    ?: ErrorParser.extractErrorMessage(result.error))?.showShortToast()

                is ApiResult.ApiError -> result.code?.let { getAppString(it).showShortToast() }
                else -> {}
            }
        }
    }

    fun mobilizeEv(vehicleId: Long?, body: EvMobilizeRequestModel) {
        // If the vehicle is unknown (null or -1), no request is sent and no event or toast
        // follows.
        if (vehicleId == null || vehicleId == -1L) return
        viewModelScope.launch {
            when (val result = vehicleEvDetailRepository.mobilizeEv(vehicleId, body)) {
                is ApiResult.ResourceSuccess -> result.data.let {
                    EventBus.getDefault().post(
                        WarningEvent("UPDATE_BMS_STATUS", notificationIdFor(body))
                    )
                }

                is ApiResult.Failure -> (result.message
                    ?: ErrorParser.extractErrorMessage(result.error))?.showShortToast()

                is ApiResult.ApiError -> result.code?.let { getAppString(it).showShortToast() }
                else -> {}
            }
        }
    }
}
