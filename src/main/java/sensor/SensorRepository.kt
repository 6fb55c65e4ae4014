/*
 * Wraps the PartnerApi service in three calling styles. saveFuelCapacity and
 * fetchAllVehicleSensors enqueue calls and answer through Kotlin callbacks. The suspend fetchers
 * hand one API call each to ApiExecutor.execute. fetchFuelStatistics and fetchSingleVehicleSensors
 * return a LiveData that later receives a ResultHolder. The shared state lives in
 * VehicleSensorManager and EventBus: saving an OBD fuel capacity rewrites the vehicle's cached
 * sensor list, and loading one vehicle's sensors posts a DataManagerEvent.
 */
package sensor

import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import retrofit2.Call
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.api.PartnerApi
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.SensorsDataResponseModel
import com.ixlevio.sensor.model.VehicleSensorsModel
import app.config2.ResultHolder
import app.selbevia.SelbeViaHelper
import app.injection5.VehicleSensorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.ApiExecutor
import app.network.RetryingCallback
import org.json.JSONObject

/**
 * ioDispatcher is used only by saveFuelCapacity, whose success branch runs in a new coroutine
 * scope on it so that it can await the cached sensor fetch.
 */
class SensorRepository(
    val httpApiService: PartnerApi,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The callback gets (true, null, response) on success and (false, message, null) on failure.
     * If a success arrives with a null body, the let below is skipped and the callback is never
     * invoked.
     */
    fun saveFuelCapacity(selbeViaData: SensorData, fuelCapacityRequest: FuelCapacityRequest, source: String, addCapacityCallback: (Boolean, String?, FuelCapacityResponse?) -> Unit) {
        httpApiService.createFuelTankConfiguration(fuelCapacityRequest).enqueue(object : RetryingCallback<FuelCapacityResponse>() {
            override fun handleSuccess(call: Call<FuelCapacityResponse>, response: Response<FuelCapacityResponse>?) {
                (response?.body() as FuelCapacityResponse?)?.let { responseObject ->
                    CoroutineScope(ioDispatcher).launch {
                        // Any other source reports success at once and leaves the cache alone.
                        // Only "source_obd_sensors" goes through the cache rewrite below.
                        if (source != "source_obd_sensors") {
                            addCapacityCallback(true, null, responseObject)
                        } else {
                            // Replace the edited fuel sensor in the cached sensor list of the vehicle
                            val vehicleSensorsModel = VehicleSensorManager.instance().fetchVehicleSensors(fuelCapacityRequest.vehicleId).await()
                            // The cached elements are copied into a fresh list, which is edited
                            // and then assigned back to the model.
                            val sensorList: MutableList<SensorData> = mutableListOf()
                            // The list starts empty if data is null or is not an ArrayList. In
                            // that case indexOf returns -1, and an empty list is what gets written
                            // back at the end.
                            sensorList.addAll((vehicleSensorsModel?.data as? ArrayList<SensorData>) ?: emptyList())
                            // The lookup runs against the sensor passed in, before the next line
                            // rebinds the name selbeViaData to the sensor from the response.
                            val indexOfSelbeVia = sensorList.indexOf(selbeViaData)
                            val selbeViaData = responseObject.data?.selbeViaData
                            selbeViaData?.let {
                                // The response sensor is given the id "fuel" before it is inserted
                                // into the list or stored.
                                selbeViaData.sensorId = "fuel"
                                // indexOf relies on SensorData equality. If the passed sensor is
                                // not in the list, the response sensor is not added to it, though
                                // it can still reach addSelbeViaData.
                                if (indexOfSelbeVia >= 0) {
                                    sensorList.removeAt(indexOfSelbeVia)
                                    sensorList.add(indexOfSelbeVia, it)
                                }
                                // Only sensors that are not summarized are also stored through
                                // addSelbeViaData, keyed by the vehicle id as a Long.
                                if (it.isSummarized == false) fuelCapacityRequest.vehicleId?.let { vehicleId -> VehicleSensorManager.instance().addSelbeViaData(vehicleId.toLong(), it) }
                            }
                            // If fetchVehicleSensors yielded null, the cache is not updated. The
                            // callback still reports success.
                            vehicleSensorsModel?.let {
                                it.data = sensorList as ArrayList<SensorData>?
                                VehicleSensorManager.instance().updateVehicleSensors(it)
                            }
                            // The callback runs only after the cache update, so callers that read
                            // the cache afterwards see the replaced sensor.
                            addCapacityCallback(true, null, responseObject)
                        }
                    }
                }
            }

            override fun handleError(call: Call<FuelCapacityResponse>, t: Throwable) {
                addCapacityCallback(false, t?.message, null)
            }

        })
    }

    /**
     * Each suspend fetcher forwards its arguments unchanged to a single PartnerApi call. It
     * returns whatever ApiExecutor.execute produces for that call. The time ranges are passed
     * through without any check of their order.
     */
    suspend fun fetchVehicleSensorData(vehicleId: Long, startTime: Long, endTime: Long, sensorId: Int, sensorSource: String?) = ApiExecutor.execute {
        httpApiService.getBatteryLevelChart(vehicleId, startTime, endTime, sensorId, sensorSource)
    }

    suspend fun fetchSensorDataBySource(vehicleId: Long, startTime: Long, endTime: Long, sensorSource: String?) = ApiExecutor.execute {
        httpApiService.getBatteryTempChart(vehicleId, startTime, endTime, sensorSource)
    }

    suspend fun fetchFuelReport(vehicleId: Long, startTime: Long, endTime: Long, sensorId: Int, sensorSource: String?) = ApiExecutor.execute {
        httpApiService.getBatteryUsageChart(vehicleId, startTime, endTime, sensorId, sensorSource)
    }

    suspend fun fetchVehicleSensorSummary(vehicleId: Long) = ApiExecutor.execute {
        httpApiService.getBmsProfile(vehicleId)
    }

    suspend fun fetchSensorHistory(vehicleId: Long, startTime: Long, endTime: Long) = ApiExecutor.execute {
        httpApiService.getChargingSummary(vehicleId, startTime, endTime)
    }

    suspend fun fetchLatestSensorData(vehicleId: Long) = ApiExecutor.execute {
        httpApiService.getEvCurrentOverview(vehicleId)
    }

    suspend fun fetchFuelLevelRecords(vehicleId: Long, startTime: Long, endTime: Long) = ApiExecutor.execute {
        httpApiService.getEvDistanceRange(vehicleId, startTime, endTime)
    }

    suspend fun fetchSensorTrend(vehicleId: Long, startTime: Long, endTime: Long) = ApiExecutor.execute {
        httpApiService.getSpeedEnergyTable(vehicleId, startTime, endTime)
    }

    /**
     * This fetcher takes only the vehicle id, like fetchVehicleSensorSummary and
     * fetchLatestSensorData.
     */
    suspend fun fetchVehicleSensors(vehicleId: Long) = ApiExecutor.execute {
        httpApiService.getVehicleDetails(vehicleId)
    }

    /**
     * The cast of ids to List<Long> is unchecked, so non-Long elements are not rejected here. The
     * list size is sent as the second argument.
     */
    fun fetchAllVehicleSensors(ids: List<Any>, sensorResponseCallback: (SensorAllVehicleResponse?) -> Unit) {
        httpApiService.getVehiclesSensorsData(ids as List<Long>, ids.size).enqueue(object : RetryingCallback<SensorAllVehicleResponse>() {
            override fun handleSuccess(call: Call<SensorAllVehicleResponse>, response: Response<SensorAllVehicleResponse>) {
                (response.body() as SensorAllVehicleResponse?)?.let {
                    // The callback gets the body on success and null on failure. A success with a
                    // null body invokes nothing.
                    sensorResponseCallback(it)
                }
            }

            override fun handleError(call: Call<SensorAllVehicleResponse>, t: Throwable) {
                sensorResponseCallback(null)
            }
        })
    }

    /**
     * The LiveData is returned before the request finishes. It receives exactly one value per
     * completed call. Because setValue is used, these callbacks must be delivered on the main
     * thread.
     */
    fun fetchFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<ResultHolder<FuelStatisticResponseData>> {
        return MutableLiveData<ResultHolder<FuelStatisticResponseData>>().also { liveData ->
            var resultHolder = ResultHolder<FuelStatisticResponseData>()
            httpApiService.getFuelGraphData(fuelStatisticRequestModel).enqueue(object : RetryingCallback<FuelStatisticResponseData>() {
                override fun handleError(call: Call<FuelStatisticResponseData>, t: Throwable) {
                    t.toString()
                    resultHolder.error = t
                    liveData.setValue(resultHolder)
                }

                override fun handleSuccess(call: Call<FuelStatisticResponseData>, response: Response<FuelStatisticResponseData>?) {
                    response.toString()
                    // A null body is still posted, giving observers a holder with neither value
                    // nor error.
                    resultHolder.value = response?.body() as FuelStatisticResponseData?
                    liveData.setValue(resultHolder)
                }
            })
        }
    }

    /**
     * A null vehicleId returns null and sends no request.
     */
    fun fetchSingleVehicleSensors(vehicleId: Long?): LiveData<ResultHolder<Any>>? {
        return vehicleId?.let { vehicle_id ->
            MutableLiveData<ResultHolder<Any>>().also { liveData ->
                var resultHolder = ResultHolder<Any>()
                httpApiService.getCurrentSensorValues(vehicle_id).enqueue(object : RetryingCallback<SensorsDataResponseModel>() {
                    override fun handleError(call: Call<SensorsDataResponseModel>, t: Throwable) {
                        t.toString()
                        resultHolder.error = t
                        liveData.setValue(resultHolder)
                    }

                    override fun handleSuccess(call: Call<SensorsDataResponseModel>, response: Response<SensorsDataResponseModel>?) {
                        response.toString()
                        // Nothing is posted to the LiveData when the body or its data is null.
                        val sensorsDataResponse = response?.body() as SensorsDataResponseModel?
                        sensorsDataResponse?.data?.let { it ->
                            resultHolder.value = JSONObject(it.toString())
                            // This reads back the object just stored, so the run block always
                            // executes.
                            val sensorObject: JSONObject? = resultHolder.value as JSONObject?
                            sensorObject?.run {
                                // The event is posted before the LiveData is set. toInt keeps only
                                // the low 32 bits of the id, so 4294967297 becomes 1.
                                EventBus.getDefault().post(DataManagerEvent("single_vehicle_sensor_update", VehicleSensorsModel(vehicle_id.toInt(), SelbeViaHelper.parseSensors(sensorObject))))
                            }
                            liveData.setValue(resultHolder)
                        }
                    }
                })
            }
        }
    }

}
