package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
/**
 * sensorId has no SerializedName key and is the only non-null field. Every other field may be absent
 * and defaults to null.
 */
data class SensorData(
    var sensorId: String,
    @SerializedName("display_name") val sensorName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("value_in_percentage") val valuePercentage: String? = null,
    @SerializedName("uuid") val uuid: Long? = null,
    @SerializedName("sensor_type") val sensorType: String? = null,
    @SerializedName("summarized") val isSummarized: Boolean? = null,
    @SerializedName("configuration_required") val configurationRequired: List<FuelTankConfiguration>? = null,
    @SerializedName("status") val sensorStatus: String? = null
)
