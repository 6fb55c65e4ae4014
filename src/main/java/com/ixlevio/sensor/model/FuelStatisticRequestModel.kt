package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * sensorId is a list, so one request can cover several sensors.
 */
data class FuelStatisticRequestModel(
    @c_2("time_range")
    val timeRange: TimeRange? = null,
    @c_2("vehicle_id")
    val vehicleId: Long? = null,
    @c_2("interval_in_minutes")
    val intervalInMinutes: Int? = null,
    @c_2("sensor_id")
    val sensorId: List<Long>? = null
)
