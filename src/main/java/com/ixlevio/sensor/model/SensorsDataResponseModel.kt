package com.ixlevio.sensor.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
/**
 * The "success" JSON flag lands in sensorName, not a name; "data" is held as JsonObject.
 */
data class SensorsDataResponseModel(
    @SerializedName("success")
    val sensorName: Boolean? = null,
    @SerializedName("data")
    val data: JsonObject?=null
)
