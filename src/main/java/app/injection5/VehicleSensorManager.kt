/*
 * Keeps per-vehicle sensor lists in VehicleManager current and posts an "update_vehicle_ui"
 * notifier after each write. It is a lazily created singleton store. Sensor data enters three
 * ways: bulk repository responses, single-vehicle models delivered over EventBus, and a two-minute
 * poll that swaps in a summarized OBD fuel report. The repository, report client and dispatchers
 * are lateinit fields, filled by the inject call in init. release stops the jobs, clears the
 * singleton and unregisters.
 */
package app.injection5

import app.cache.CacheEntry
import app.cache.expiry.IdentifiedDataStore
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.selbevia.SelbeViaHelper
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.ui.extensions.registerEventBus
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.VehicleSensorsModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import reports.HttpReportRequest
import sensor.SensorRepository
import java.util.concurrent.TimeUnit

class VehicleSensorManager : IdentifiedDataStore<CacheEntry>() {
    lateinit var sensorsRepository: SensorRepository
    lateinit var httpReportRequest: HttpReportRequest

    /**
     * Holds only the latest launchSensorUpdate coroutine; each bulk update overwrites it, so
     * release cancels just the most recent one.
     */
    private var job: Job? = null
    /**
     * Parent of every addSelbeViaData loop, so cancelling it in release stops all polls at once,
     * while a failure in one poll leaves the others running.
     */
    private val pollingJob = SupervisorJob()

    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var defaultDispatcher: CoroutineDispatcher

    init {
        registerEventBus(this)
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    override fun release() {
        job?.cancel()
        pollingJob.cancel()
        // Clearing the singleton makes the next instance() call construct, register and inject a
        // fresh manager.
        instance = null
        unregister()
    }

    override fun isImmediateInit(): Boolean {
        return true
    }

    override fun createChildren(): List<Initialisable> {
        return emptyList()
    }

    override fun createInitialisedEvent(): InitialisableEvent? {
        return null
    }

    fun requestSensorsUpdate(objectUniqueIds: List<String>) {
        sensorsRepository.fetchAllVehicleSensors(objectUniqueIds) {
            launchSensorUpdate(it)
        }
    }

    /**
     * A null response ends the coroutine with no notifier. Each entry's data is serialized, parsed
     * into a sensor list and stored under its truckID; entries without a truckID are skipped, and
     * one notifier follows the whole batch.
     */
    private fun launchSensorUpdate(it: SensorAllVehicleResponse?) {
        job = CoroutineScope(ioDispatcher).launch {
            it ?: return@launch
            it.data?.forEach { filteredSensor ->
                filteredSensor.truckID?.let { vehicleId ->
                    val sensorList =
                        SelbeViaHelper.parseSensors(JSONObject(filteredSensor.data.toString()))

                    VehicleManager.getInstance().updateSensorData(vehicleId.toInt(), sensorList)
                }
            }
            EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
        }


    }


    /**
     * Resolves to null when vehicleId is null or VehicleManager returns no data; otherwise the
     * awaited list is wrapped with the id converted to Int.
     */
    fun fetchVehicleSensors(vehicleId: Long?): Deferred<VehicleSensorsModel?> {
        return CoroutineScope(ioDispatcher).async {
            vehicleId ?: return@async null
            VehicleManager.getInstance().getSensorData(vehicleId)
                ?.await()?.let {
                    VehicleSensorsModel(vehicleId.toInt(), it)
                }
        }
    }

    /**
     * A null model is ignored; otherwise its data replaces the vehicle's sensors before the UI
     * notifier is posted.
     */
    suspend fun updateVehicleSensors(it: VehicleSensorsModel?) {
        it ?: return
        VehicleManager.getInstance().updateSensorData(it.vehicleId, it.data)
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    /**
     * Updated fuel sensor with Obd only every 2 minutes with max attempt limits as 10
     */
    fun addSelbeViaData(vehicleId: Long, selbeViaData: SensorData) {
        // Counts unsummarized reports; the loop ends at the first pass that sees more than 10, so
        // at least 11 such replies are needed.
        var waitCount = 0
        val maxWaitCount = 10
        val internalSensorList = ArrayList<SensorData>()
        CoroutineScope(defaultDispatcher + pollingJob).launch {
            val pollScope = this
            while (true) {
                if (waitCount > maxWaitCount) {
                    this.cancel()
                    return@launch
                }
                val sensorData = fetchVehicleSensors(vehicleId).await()
                // Copies the fetched sensors only when they differ; null or non-ArrayList data
                // leaves the list empty.
                if (internalSensorList != sensorData?.data) {
                    internalSensorList.clear()
                    internalSensorList.addAll(sensorData?.data as? ArrayList<SensorData> ?: emptyList())
                }
                // call for fuel format report
                httpReportRequest.getObdSelbeViaCard(vehicleId) {
                    val selbeVia = it?.data

                    // A null reply or reply without data launches no update coroutine.
                    if (it == null || selbeVia == null) {
                        this.cancel()
                    } else {
                        CoroutineScope(ioDispatcher).launch {
                            // A summarized report is relabelled "fuel" and replaces every "fuel"
                            // entry, then the model is pushed and polling cancelled; if no "fuel"
                            // sensor exists, nothing is stored and polling continues.
                            if (selbeVia.isSummarized != true) {
                                waitCount++
                            } else {
                                selbeVia.sensorId = "fuel"
                                internalSensorList.forEachIndexed { index, sensor ->
                                    if (sensor.sensorId == "fuel") {
                                        internalSensorList[index] = selbeVia
                                        sensorData?.also { model ->
                                            model.data = internalSensorList
                                            updateVehicleSensors(model)
                                            pollScope.cancel()
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                // The delay starts without waiting for the report callback, so its coroutine can
                // finish during or after this wait.
                delay(TimeUnit.MINUTES.toMillis(2))
            }
        }
    }

    /**
     * Handles only "single_vehicle_sensor_update"; an object that is not a VehicleSensorsModel
     * casts to null and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        if (dataManagerEvent.message == "single_vehicle_sensor_update") {
            CoroutineScope(ioDispatcher).launch {
                val vehicleSensorsModel = dataManagerEvent?.`object` as? VehicleSensorsModel
                updateVehicleSensors(vehicleSensorsModel)
            }
        }
    }


    companion object {
        @Volatile
        private var instance: VehicleSensorManager? = null

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * under the class lock stops two threads from both constructing.
         */
        fun instance(): VehicleSensorManager = instance ?: synchronized(VehicleSensorManager::class.java) {
            instance ?: VehicleSensorManager().also { instance = it }
        }
    }
}
