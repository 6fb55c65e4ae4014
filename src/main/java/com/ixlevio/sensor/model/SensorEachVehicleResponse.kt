/*
 * Pairs a truck id with its sensor data, kept as an unparsed JsonObject whose keys are not fixed
 * here.
 */
package com.ixlevio.sensor.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
data class SensorEachVehicleResponse(
    @SerializedName("truck_id") val truckID: Int? = null,
    @SerializedName("sensor_data") val data: JsonObject? = null
)
