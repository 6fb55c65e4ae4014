/*
 * Gson-mapped response in which sensorName is bound to the boolean success key, with the payload
 * under data.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class FuelCapacityResponse(
    @SerializedName("success") val sensorName: Boolean? = null,
    @SerializedName("data") val data: FuelCapacityResponseData? = null,
)
