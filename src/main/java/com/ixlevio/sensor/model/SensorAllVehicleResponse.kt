package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * sensorName holds the response's "success" flag, not a sensor name.
 */
data class SensorAllVehicleResponse(
    @JsonField("success") val sensorName: Boolean? = null,
    @JsonField("data") val data: List<SensorEachVehicleResponse>? = null,
)
