/*
 * Feeds a vehicle health screen with three streams: a single vehicle model from event-bus
 * notifications, troubleshoot results from DeviceHealthRepository, and one section list built from
 * separate vehicle and device flows. The instance registers on the event bus at construction and
 * unregisters in onCleared, so its subscriber gets events only while the ViewModel lives.
 * getDeviceDetails keeps the last non-empty vehicle and device lists in fields and merges them on
 * each emission, vehicle sections first. Values are set with postValue, so these methods can run
 * off the main thread.
 */
package vehicle.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.deviceHealth.model.SectionDetailData
import com.ixlevio.vehicle1.deviceHealth.model.TroubleShootData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleHealthViewModel : ViewModel() {

    @Inject
    lateinit var deviceHealthRepository: DeviceHealthRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private val _singleVehicleLiveData: MutableLiveData<VehicleDataModel> = MutableLiveData()
    val singleVehicleLiveData: LiveData<VehicleDataModel> = _singleVehicleLiveData

    // success flag, troubleshoot data, error code
    private val _troubleShootLiveData: MutableLiveData<Triple<Boolean, TroubleShootData?, Int?>> = MutableLiveData()
    val troubleShootLiveData: LiveData<Triple<Boolean, TroubleShootData?, Int?>> = _troubleShootLiveData

    private val _combinedSectionsLiveData = MutableLiveData<List<SectionDetailData>>()
    val combinedSectionsLiveData: LiveData<List<SectionDetailData>> = _combinedSectionsLiveData

    /**
     * Holds the last non-empty vehicle sections, kept across emissions so that a later empty
     * response does not wipe them; deviceSections works the same way.
     */
    private val vehicleSections: ArrayList<SectionDetailData> = arrayListOf()

    private val deviceSections: ArrayList<SectionDetailData> = arrayListOf()

    private val combinedSections: ArrayList<SectionDetailData> = arrayListOf()

    init {
        registerEventBus(this)
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    private fun combineSectionLists() {
        // The merged list is rebuilt from scratch each time: with 3 vehicle and 2 device sections
        // it holds those 5, vehicle sections first.
        combinedSections.clear()
        if (vehicleSections.isNotEmpty()) {
            combinedSections.addAll(vehicleSections)

        }
        if (deviceSections.isNotEmpty()) {
            combinedSections.addAll(deviceSections)
        }
        _combinedSectionsLiveData.postValue(combinedSections)
    }

    private fun setSingleVehicle(vehicleDataModel: VehicleDataModel?) {
        _singleVehicleLiveData.postValue(vehicleDataModel)
    }

    fun getTroubleshoot(selectedDeviceUnitId: Long) {
        // This runs on the injected dispatcher, so every result is set with postValue.
        viewModelScope.launch(defaultDispatcher) {
            val response = deviceHealthRepository.fetchTroubleshoot(selectedDeviceUnitId)
            when (response) {
                is ApiResult.ResourceSuccess -> {
                    val result = response.data
                    _troubleShootLiveData.postValue(
                        Triple(true, result?.troubleShootData, null)
                    )
                }

                is ApiResult.Failure -> {
                    // When the failure has no message, the text comes from ErrorParser. It is
                    // wrapped in a TroubleShootData so the observer gets the text together with
                    // the error code.
                    val msg =
                        response.message ?: ErrorParser.extractErrorMessage(response.error)
                    val code = response.code
                    _troubleShootLiveData.postValue(
                        Triple(false, TroubleShootData(msg), code)
                    )
                }

                is ApiResult.ApiError -> {
                    // An ApiError carries neither data nor a code, so the observer sees only the
                    // false flag.
                    _troubleShootLiveData.postValue(
                        Triple(false, null, null)
                    )
                }
            }
        }
    }

    fun getDeviceDetails(selectedDeviceUnitId: Long) {
        viewModelScope.launch {
            val flows = arrayOf(
                deviceHealthRepository.getVehicleDetails(selectedDeviceUnitId = selectedDeviceUnitId),
                deviceHealthRepository.getDeviceDetails(selectedDeviceUnitId = selectedDeviceUnitId)
            )

            // combine emits once both flows have produced a value, then again whenever either one
            // emits. responses[0] is the vehicle result and responses[1] the device result, in the
            // order of the array above.
            combine(flows.toList()) { responses ->

                responses.firstOrNull()
                    ?.sectionDetails
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        vehicleSections.clear()
                        vehicleSections.addAll(it)
                    }

                responses[1]
                    ?.sectionDetails
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        deviceSections.clear()
                        deviceSections.addAll(it)
                    }
            }.collect {
                // The transform returns nothing useful, so the collector only rebuilds and posts
                // the merged list after each update.
                combineSectionLists()
            }
        }
    }


    fun sendDeviceId(selectedDeviceUnitId: Long) {

        viewModelScope.launch {
            val vehicleManager = VehicleManager.getInstance()
            // The id goes to VehicleManager as a string; this method posts no value itself.
            vehicleManager.fetchVehicleDetails(selectedDeviceUnitId.toString())
        }
    }

    override fun onCleared() {
        super.onCleared()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSingleVehicleRefreshEvent(vehicleManagerNotifier: VehicleManagerNotifier) {

        when (vehicleManagerNotifier.message) {
            "notify_single_vehicle_updated_success" -> {
                // For this message the event's object must be a VehicleDataModel, because the cast
                // throws otherwise; other messages are ignored.
                val vehicleDataModel = vehicleManagerNotifier.`object` as VehicleDataModel
                setSingleVehicle(vehicleDataModel)
            }
        }
    }


}
