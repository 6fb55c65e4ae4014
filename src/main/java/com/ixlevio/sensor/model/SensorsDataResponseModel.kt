package com.ixlevio.sensor.model

import com.google.gson.JsonObject as g_2
import com.google.gson.annotations.SerializedName as JsonField
/**
 * The "success" JSON flag lands in sensorName, not a name; "data" is held as g_2.
 */
data class SensorsDataResponseModel(
    @JsonField("success")
    val sensorName: Boolean? = null,
    @JsonField("data")
    val data: g_2?=null
)
