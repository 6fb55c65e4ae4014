/*
 * Holds the state of one vehicle's sensor screen: the vehicle id and its loaded model, a sensor
 * list adapter, and Boolean LiveData flags that the screen observes for the loader, a sensor tap
 * and a refresh. The vehicle loads asynchronously at construction, and a deep link can swap in
 * another vehicle. Event bus messages arrive only between onStart and onStop, and each one
 * refreshes either the vehicle or the sensor list before clearing lastUpdatedLiveData.
 */
package com.ixlevio.sensor.viewmodels

import app.sensor.compose.SensorListAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.sensor.model.SensorData
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.injection2.AppComponentHolder
import app.config2.ResultHolder
import org.json.JSONObject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import sensor.SensorRepository
import app.injection6.VehicleManager
import app.injection5.VehicleSensorManager

class SensorInformationViewModel(var vehicleId: Long) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The inject call in init must set this before fetchSensorsDetails runs, or reading it throws.
     */
    lateinit var sensorsRepository: SensorRepository

    /**
     * The sensor is stored before the flag is raised, so an observer of sensorIconClickedLiveData
     * can already read sensorData.
     */
    private val selectedSensorListener: (SensorData) -> Unit = {
        this.sensorData = it
        sensorIconClickedLiveData.value = true
    }

    var sensorDataList: List<SensorData>? = null

    /** Built on first use, so that it takes the vehicle of a link (updateVehicleOnDeeplink) and not the intent's 0. */
    val vehicleSensorAdapter by lazy {
        SensorListAdapter(listOf<SensorData>(), vehicleId, selectedSensorListener)
    }

    val showLoaderLiveData = MutableLiveData<Boolean>()
    val sensorIconClickedLiveData = MutableLiveData<Boolean>()
    val lastUpdatedLiveData = MutableLiveData<Boolean>()
    val sensorDataLiveData = MutableLiveData<Boolean>()

    var sensorData: SensorData? = null

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        // The id at launch is captured so the coroutine can tell whether updateVehicleOnDeeplink
        // changed vehicleId while the load was pending.
        val id = vehicleId
        viewModelScope.launch {
            val loaded = VehicleManager.getInstance().getVehicleDataById(id).await()
            // a link's vehicle (updateVehicleOnDeeplink) may have replaced the intent's meanwhile: that one stays
            if (id == vehicleId) vehicle = loaded
        }

    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSensorsDetails(needLoader: Boolean): LiveData<ResultHolder<JSONObject>>? {
        // The loader flag is set before the id check, so with vehicleId 0 the method returns null
        // and leaves the flag at needLoader.
        showLoaderLiveData.value = needLoader
        if (vehicleId == 0L)
            return null
        vehicleId.let {
            VehicleManager.getInstance().fetchVehicleDetails(it.toString())
            // The repository's LiveData is cast unchecked to carry JSONObject results.
            return sensorsRepository.fetchSingleVehicleSensors(it) as LiveData<ResultHolder<JSONObject>>?
        }
    }

    var fragmentManager: FragmentManager? = null

    fun setSensorAdapterFragmentManager(fragManager: FragmentManager) {
        vehicleSensorAdapter.setFragmentManager(fragManager)
    }

    var vehicle: VehicleDataModel? = null

    /**
     * Two columns are used. With totalItems 5, positions 0 to 3 span one column each and position
     * 4 spans both; with 4 items, every item spans one.
     */
    fun getGridLayoutManager(totalItems: Int): GridLayoutManager {
        val layoutManager = GridLayoutManager(LocoApplication.getContext(), 2)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(totalItems)
        return layoutManager
    }

    @Subscribe
    fun onReceiveVehicleData(event: BaseEvent) {
        // An update for a different vehicle returns early and leaves lastUpdatedLiveData
        // untouched.
        if (event.message == "notify_single_vehicle_updated_success") {
            val updatedVehicle = event.`object` as? VehicleDataModel
            if (updatedVehicle != null && updatedVehicle.uniqueId == vehicle?.uniqueId) {
                vehicle = updatedVehicle
            } else
                return
            lastUpdatedLiveData.value = false
        } else if (event.message.equals("update_vehicle_ui")) {
            // vehicleId is read when the coroutine runs, and a null response leaves sensorDataList
            // null.
            viewModelScope.launch {
                sensorDataList =
                    VehicleSensorManager.instance().fetchVehicleSensors(vehicleId).await()?.data
                lastUpdatedLiveData.value = false
            }
        }
    }

    fun updateVehicleOnDeeplink(deeplinkVehicleId: Long) {
        viewModelScope.launch {
            // vehicleId is assigned before the await, so a still-pending init load sees a
            // different id and discards its result.
            vehicleId = deeplinkVehicleId
            vehicle = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()
            // the vehicle's sensors are cached as the vehicle list caches them (a tank's capacity saved here updates them)
            VehicleSensorManager.instance().requestSensorsUpdate(listOfNotNull(vehicle?.uniqueId))
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Registration here and unregistration in onStop confine event delivery to the started
        // state.
        registerEventBus(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unregisterEventBus(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
