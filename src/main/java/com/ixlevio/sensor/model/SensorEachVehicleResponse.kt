package com.ixlevio.sensor.model

import com.google.gson.JsonObject as g_2
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Each entry pairs a truck_id with its sensor_data, and both may be null.
 */
data class SensorEachVehicleResponse(
    @JsonField("truck_id") val truckID: Int? = null,
    @JsonField("sensor_data") val data: g_2? = null
)
