package com.ixlevio.sensor.model

import com.google.gson.JsonObject as g_2
import com.google.gson.annotations.SerializedName
/**
 * The "success" JSON flag lands in sensorName, not a name; "data" is held as g_2.
 */
data class SensorsDataResponseModel(
    @SerializedName("success")
    val sensorName: Boolean? = null,
    @SerializedName("data")
    val data: g_2?=null
)
