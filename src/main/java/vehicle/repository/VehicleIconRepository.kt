/*
 * Sends icon, display-number and detail requests for vehicles to the partner API. Each reply is
 * turned into a LiveData value, a plain callback, or an EventBus VehicleEvent. The pattern repeats
 * for each call: a public method builds a request model and creates a fresh MutableLiveData and
 * ResultHolder. It then enqueues a nested RetryingCallback subclass that owns both, and returns
 * the LiveData at once. Every method that takes a nullable vehicleId returns null without sending
 * a request when the id is null. Some callbacks also post events with fixed string names, so
 * listeners learn of changes without holding the returned LiveData.
 */
package vehicle.repository

import org.greenrobot.eventbus.EventBus
import events.VehicleEvent
import app.api.PartnerApi
import app.config2.ResultHolder
import app.injection6.VehicleManager
import app.network.RetryingCallback
import app.network.ApiExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleIconResponseModel
import com.ixlevio.fastag.model.SuccessMessageResponse
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * DisplayNameChangeCallback reads defaultDispatcher through the repository reference it is given,
 * to launch its details refresh.
 */
class VehicleIconRepository(
    val httpApiService: PartnerApi,
    val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Sends the icon's kind, id and custom flag with no vehicle id, unlike changeIconForVehicle,
     * which sends the same model for one vehicle.
     */
    fun changeVehicleIcon(
        icon: VehicleIconDetail
    ): LiveData<ResultHolder<Any>> {
        val model = ChangeVehicleIconRequestModel(icon.iconKind, icon.vehicleIconId,icon.isCustom)
        val result = MutableLiveData<ResultHolder<Any>>()
        val resultHolder = ResultHolder<Any>()
        httpApiService.updateTruckIcon(model)
            .enqueue(IconChangeCallback(resultHolder, model, result,icon))
        return result
    }

    /**
     * The LiveData is completed with the icon kind from the request model, not the response, so
     * observers get the requested kind even when the body is null. The success event is posted
     * only when a body arrived, while every failure posts a failure event carrying the kind.
     */
    class IconChangeCallback(
        private val result: ResultHolder<Any>,
        private val model: ChangeVehicleIconRequestModel,
        private val liveData: MutableLiveData<ResultHolder<Any>>,
        private val icon:VehicleIconDetail
    ) : RetryingCallback<VehicleIconResponseModel>() {
        override fun handleError(call: retrofit2.Call<VehicleIconResponseModel>, t: Throwable?) {
            result.setError(t)
            liveData.setValue(result)
            EventBus.getDefault().post(VehicleEvent(event = "icon_changed_failure_event", data = model.iconKind))
            Objects.toString(t)
        }

        override fun handleSuccess(call: retrofit2.Call<VehicleIconResponseModel>, response: retrofit2.Response<VehicleIconResponseModel>?) {
            result.setValue(model.iconKind)
            liveData.setValue(result)
            (response?.body() as VehicleIconResponseModel?)?.let {
                it.toString()
                EventBus.getDefault().post(VehicleEvent(event = "icon_changed_success_event", data = icon))}
        }


    }

    /**
     * Example: vehicleId 42 sends the edited number for vehicle 42 and returns LiveData that later
     * holds the submitted displayNumber; vehicleId null returns null and sends nothing.
     */
    fun changeDisplayNumber(
        vehicleId: Long?,
        displayNumberEditRequestModel: DisplayNumberEditRequestModel
    ): LiveData<ResultHolder<Any>>? {
        vehicleId?.let {
            val result = MutableLiveData<ResultHolder<Any>>()
            val resultHolder = ResultHolder<Any>()
            httpApiService.updateDisplayNumber(vehicleId, displayNumberEditRequestModel)
                .enqueue(
                    DisplayNameChangeCallback(
                        resultHolder,
                        displayNumberEditRequestModel,
                        result,
                        this,
                        vehicleId
                    )
                )
            return result
        }
        return null
    }

    /**
     * On success, the order is: publish the submitted number, start a details refresh without
     * waiting for it, then post the event. The event can therefore arrive before the refreshed
     * details.
     */
    class DisplayNameChangeCallback(
        private val result: ResultHolder<Any>,
        private val requestModel: DisplayNumberEditRequestModel,
        private val liveData: MutableLiveData<ResultHolder<Any>>,
        private val repository: VehicleIconRepository,
        private val vehicleId:Long
    ) : RetryingCallback<SuccessMessageResponse>() {
        override fun handleError(call: retrofit2.Call<SuccessMessageResponse>, t: Throwable?) {
            result.setError(t)
            liveData.setValue(result)
            Objects.toString(t)
        }

        override fun handleSuccess(call: retrofit2.Call<SuccessMessageResponse>, response: retrofit2.Response<SuccessMessageResponse>?) {
            result.setValue(requestModel.displayNumber)
            liveData.setValue(result)
            // A new scope is built for each success and not kept, so this refresh cannot be
            // cancelled from here; the id is passed as its decimal string.
            CoroutineScope(repository.defaultDispatcher).launch {
                VehicleManager.getInstance().fetchVehicleDetails(vehicleId.toString())
            }
            EventBus.getDefault()
                .post(
                    VehicleEvent(
                        event = "vehicle_display_name_change_success",
                        data = requestModel.displayNumber
                    )
                )
        }
    }


    fun changeIconForVehicle(
        vehicleId: Long?,
        icon: VehicleIconDetail
    ): LiveData<ResultHolder<Any?>>? {
        vehicleId?.let {
            val model = ChangeVehicleIconRequestModel(icon.iconKind, icon.vehicleIconId,icon.isCustom)
            val result = MutableLiveData<ResultHolder<Any?>>()
            val resultHolder = ResultHolder<Any?>()
            httpApiService.updateVehicleIcon(it, model).enqueue(IconUpdateCallback(resultHolder, model, result,icon))
            return result
        }
        return null
    }

    /**
     * Handles replies like IconChangeCallback, except that failures post no event and the success
     * event is sent whether or not a body arrived.
     */
    class IconUpdateCallback(
        private val result: ResultHolder<Any?>,
        private val model: ChangeVehicleIconRequestModel,
        private val liveData: MutableLiveData<ResultHolder<Any?>>,
        private val icon:VehicleIconDetail
    ) : RetryingCallback<VehicleIconResponseModel>() {
        override fun handleError(call: retrofit2.Call<VehicleIconResponseModel>, t: Throwable?) {
            Objects.toString(t)
            result.setError(t)
            liveData.setValue(result)
        }

        override fun handleSuccess(call: retrofit2.Call<VehicleIconResponseModel>, response: retrofit2.Response<VehicleIconResponseModel>?) {
            result.setValue(model.iconKind)
            liveData.setValue(result)
            Objects.toString(response)
            EventBus.getDefault().post(VehicleEvent(event = "icon_changed_success_event", data = icon))
        }

    }


    /**
     * Suspends until ApiExecutor.execute finishes the alert-video call, sending the IMEI and the
     * device id as a string; the return type is whatever execute yields.
     */
    suspend fun fetchDeviceInfo(deviceId: Int, imei: String) =
        ApiExecutor.execute { httpApiService.getAlertVideo(imei, deviceId.toString()) }

    /**
     * Results arrive through the function instead of LiveData: null on failure, and a non-null
     * list on success.
     */
    fun fetchVehicleIcons(
        vehicleIconList: (List<VehicleIconDetail>?) -> Unit
    ) {
        httpApiService.getVehicleIcons().enqueue(VehicleIconListCallback(vehicleIconList))
    }

    class VehicleIconListCallback(private val callback: (List<VehicleIconDetail>?) -> Unit) :
        RetryingCallback<VehicleIconResponse>() {
        override fun handleError(call: retrofit2.Call<VehicleIconResponse>, t: Throwable?) {
            Objects.toString(t)
            callback.invoke(null)
        }

        override fun handleSuccess(call: retrofit2.Call<VehicleIconResponse>, response: retrofit2.Response<VehicleIconResponse>?) {
            // A missing body or missing data becomes an empty list, and null entries are dropped,
            // so a success never passes null; data [a, null, b] arrives as [a, b].
            val list = (response?.body() as VehicleIconResponse?)?.data ?: emptyList()
            ArrayList(list.filterNotNull()).let(callback)
        }
    }

    /**
     * Calls getDeviceDetails and yields the inner data of the response model, whereas
     * fetchDeviceDetails calls getVehicleDetailsCall and yields the VehicleDetails body itself.
     */
    fun fetchVehicleDetails(vehicleId: Long?): LiveData<ResultHolder<DeviceDetails?>>? {
        vehicleId?.let {
            val result = MutableLiveData<ResultHolder<DeviceDetails?>>()
            val resultHolder = ResultHolder<DeviceDetails?>()
            httpApiService.getDeviceDetails(vehicleId).enqueue(
                DeviceDetailsCallback(
                    resultHolder,
                    result
                )
            )
            return result
        }
        return null
    }

    class DeviceDetailsCallback(
        private val result: ResultHolder<DeviceDetails?>,
        private val liveData: MutableLiveData<ResultHolder<DeviceDetails?>>
    ) :
        RetryingCallback<DeviceDetailResponseModel>() {
        override fun handleError(call: retrofit2.Call<DeviceDetailResponseModel>, t: Throwable?) {
            Objects.toString(t)
            result.setError(t)
            liveData.setValue(result)
        }

        override fun handleSuccess(call: retrofit2.Call<DeviceDetailResponseModel>, response: retrofit2.Response<DeviceDetailResponseModel>?) {
            // A missing body and a body with null data both reach observers as a null value.
            result.setValue((response?.body() as DeviceDetailResponseModel?)?.data)
            liveData.setValue(result)
            (response?.body() as DeviceDetailResponseModel?)?.let {
                it.toString()
            }
        }

    }

    fun fetchDeviceDetails(vehicleId: Long?): LiveData<ResultHolder<VehicleDetails?>>? {
        vehicleId?.let {
            val result = MutableLiveData<ResultHolder<VehicleDetails?>>()
            val resultHolder = ResultHolder<VehicleDetails?>()
            httpApiService.getVehicleDetailsCall(vehicleId).enqueue(
                VehicleDetailsCallback(
                    resultHolder,
                    result
                )
            )
            return result
        }
        return null
    }

    class VehicleDetailsCallback(
        private val result: ResultHolder<VehicleDetails?>,
        private val liveData: MutableLiveData<ResultHolder<VehicleDetails?>>
    ) : RetryingCallback<VehicleDetails>() {
        override fun handleError(call: retrofit2.Call<VehicleDetails>, t: Throwable?) {
            Objects.toString(t)
            result.setError(t)
            liveData.setValue(result)
        }

        /**
         * Besides filling the LiveData, a non-null body is broadcast as
         * vehicle_icon_received_success with the whole VehicleDetails as its data.
         */
        override fun handleSuccess(call: retrofit2.Call<VehicleDetails>, response: retrofit2.Response<VehicleDetails>?) {
            result.setValue(response?.body() as VehicleDetails?)
            liveData.setValue(result)
            (response?.body() as VehicleDetails?)?.let {
                it.toString()
                EventBus.getDefault().post(VehicleEvent("vehicle_icon_received_success",it))
            }
        }
    }
}
