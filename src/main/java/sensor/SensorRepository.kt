package sensor

import Hf.c_2
import Nf.I_2
import Nf.d_2
import androidx.lifecycle.A_2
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
 * Methods with callbacks go through RetryingCallback, and suspend methods go through CallHelper.
 * ioDispatcher is used only for the cache update in saveFuelCapacity.
 */
class SensorRepository(
    val httpApiService: PartnerApi,
    val ioDispatcher: CoroutineDispatcher
) {
    fun saveFuelCapacity(selbeViaData: SensorData, fuelCapacityRequest: FuelCapacityRequest, source: String, addCapacityCallback: (Boolean, String?, Any?) -> Unit) {
        httpApiService.createFuelTankConfiguration(fuelCapacityRequest).o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>?, response: I_2<*>?) {
                (response?.a() as FuelCapacityResponse?)?.let { responseObject ->
                    CoroutineScope(ioDispatcher).launch {
                        // Sources other than OBD sensors skip the cache update and report success
                        // right away.
                        if (source != "source_obd_sensors") {
                            addCapacityCallback(true, null, responseObject)
                        } else {
                            // Replace the edited fuel sensor in the cached sensor list of the vehicle
                            val vehicleSensorsModel = VehicleSensorManager.getInstance().fetchVehicleSensors(fuelCapacityRequest.vehicleId).await()
                            // The cached sensors are copied into a new list, and that new list
                            // replaces the model's data wholesale further down.
                            val sensorList: MutableList<SensorData> = mutableListOf()
                            sensorList.addAll((vehicleSensorsModel?.data as? ArrayList<SensorData>) ?: emptyList())
                            // The lookup runs against the sensor passed in, before the next line
                            // rebinds the name selbeViaData to the sensor from the response.
                            val indexOfSelbeVia = sensorList.indexOf(selbeViaData)
                            val selbeViaData = responseObject.data?.selbeViaData
                            selbeViaData?.let {
                                // The sensor from the response gets the id "fuel" before it goes
                                // back into the cached list.
                                selbeViaData.sensorId = "fuel"
                                // Removing and re-adding at the same index keeps the edited sensor
                                // in its original place in the list.
                                sensorList.removeAt(indexOfSelbeVia)
                                sensorList.add(indexOfSelbeVia, it)
                                // Only sensors that are not summarized are also stored through
                                // addSelbeViaData, keyed by the vehicle id as a Long.
                                if (it.isSummarized == false) fuelCapacityRequest.vehicleId?.let { vehicleId -> VehicleSensorManager.getInstance().addSelbeViaData(vehicleId.toLong(), it) }
                            }
                            vehicleSensorsModel?.let {
                                it.data = sensorList as ArrayList<SensorData>?
                                VehicleSensorManager.getInstance().updateVehicleSensors(it)
                            }
                            // For OBD sensors the caller is called only after the cache has been
                            // updated. This runs on ioDispatcher, so a caller touching the UI must
                            // switch threads itself.
                            addCapacityCallback(true, null, responseObject)
                        }
                    }
                }
            }

            override fun handleError(call: d_2<*>?, t: Throwable?) {
                // The message is null when the throwable or its message is null.
                addCapacityCallback(false, t?.message, null)
            }

        })
    }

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

    suspend fun fetchVehicleSensors(vehicleId: Long) = ApiExecutor.execute {
        httpApiService.getVehicleDetails(vehicleId)
    }

    fun fetchAllVehicleSensors(ids: List<Any>, sensorResponseCallback: (Any?) -> Unit) {
        // The id count goes along with the list itself.
        httpApiService.getVehiclesSensorsData(ids, ids.size).o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>?, response: I_2<*>) {
                (response.a() as SensorAllVehicleResponse?)?.let {
                    // If the body is null, the callback is not called at all.
                    sensorResponseCallback(it)
                }
            }

            override fun handleError(call: d_2<*>?, t: Throwable) {
                sensorResponseCallback(null)
            }
        })
    }

    fun fetchFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<ResultHolder> {
        return A_2<ResultHolder>().also { liveData ->
            var resultHolder = ResultHolder()
            httpApiService.getFuelGraphData(fuelStatisticRequestModel).o1(object : RetryingCallback() {
                override fun handleError(call: d_2<*>?, t: Throwable?) {
                    t.toString()
                    resultHolder.error = t
                    liveData.n(resultHolder)
                }

                override fun handleSuccess(call: d_2<*>?, response: I_2<*>?) {
                    response.toString()
                    resultHolder.value = response?.a() as FuelStatisticResponseData?
                    liveData.n(resultHolder)
                }
            })
        }
    }

    /**
     * A null vehicleId returns null and sends no request.
     */
    fun fetchSingleVehicleSensors(vehicleId: Long?): LiveData<ResultHolder>? {
        return vehicleId?.let { vehicle_id ->
            A_2<ResultHolder>().also { liveData ->
                var resultHolder = ResultHolder()
                httpApiService.getCurrentSensorValues(vehicle_id).o1(object : RetryingCallback() {
                    override fun handleError(call: d_2<*>?, t: Throwable?) {
                        t.toString()
                        resultHolder.error = t
                        liveData.n(resultHolder)
                    }

                    override fun handleSuccess(call: d_2<*>?, response: I_2<*>?) {
                        response.toString()
                        val sensorsDataResponse = response?.a() as SensorsDataResponseModel?
                        sensorsDataResponse?.data?.let { it ->
                            resultHolder.value = JSONObject(it.toString())
                            val sensorObject: JSONObject? = resultHolder.value as JSONObject?
                            sensorObject?.run {
                                // Other listeners get the parsed sensors through this event before
                                // the LiveData is given the result.
                                c_2.c().l(DataManagerEvent("single_vehicle_sensor_update", VehicleSensorsModel(vehicle_id.toInt(), SelbeViaHelper.parseSensors(sensorObject))))
                            }
                            // If the response carries no data, the LiveData is never given a
                            // result.
                            liveData.n(resultHolder)
                        }
                    }
                })
            }
        }
    }

}
