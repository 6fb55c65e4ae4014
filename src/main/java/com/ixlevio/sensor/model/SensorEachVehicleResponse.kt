package com.ixlevio.sensor.model

import com.google.gson.g_2
import serialization.JsonField

/**
 * Each entry pairs a truck_id with its sensor_data, and both may be null.
 */
data class SensorEachVehicleResponse(
    @JsonField("truck_id") val truckID: Int? = null,
    @JsonField("sensor_data") val data: g_2? = null
)
