/*
 * Gson request body for fuel statistics under snake_case keys; every field is nullable with a null
 * default, so callers set only what they need.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelStatisticRequestModel(
    @SerializedName("time_range")
    val timeRange: TimeRange? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Long? = null,
    @SerializedName("interval_in_minutes")
    val intervalInMinutes: Int? = null,
    @SerializedName("sensor_id")
    val sensorId: List<Long>? = null
)
