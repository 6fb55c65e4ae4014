package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * sensorName maps to the JSON key success and holds a Boolean.
 */
data class FuelCapacityResponse(
    @JsonField("success") val sensorName: Boolean? = null,
    @JsonField("data") val data: FuelCapacityResponseData? = null,
)
