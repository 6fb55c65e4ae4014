package com.ixlevio.sensor.model

import serialization.JsonField

/**
 * sensorName holds the response's "success" flag, not a sensor name.
 */
data class SensorAllVehicleResponse(
    @JsonField("success") val sensorName: Boolean? = null,
    @JsonField("data") val data: List<SensorEachVehicleResponse>? = null,
)
