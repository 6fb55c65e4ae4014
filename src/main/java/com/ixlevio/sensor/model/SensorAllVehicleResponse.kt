/*
 * Gson wrapper: the "success" flag lands in sensorName, and "data" holds one entry per vehicle.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class SensorAllVehicleResponse(
    @SerializedName("success") val sensorName: Boolean? = null,
    @SerializedName("data") val data: List<SensorEachVehicleResponse>? = null,
)
