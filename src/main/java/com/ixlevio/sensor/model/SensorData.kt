package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * sensorId has no JsonField key and is the only non-null field. Every other field may be absent
 * and defaults to null.
 */
data class SensorData(
    var sensorId: String,
    @JsonField("display_name") val sensorName: String? = null,
    @JsonField("description") val description: String? = null,
    @JsonField("unit") val unit: String? = null,
    @JsonField("value") val value: String? = null,
    @JsonField("value_in_percentage") val valuePercentage: String? = null,
    @JsonField("uuid") val uuid: Long? = null,
    @JsonField("sensor_type") val sensorType: String? = null,
    @JsonField("summarized") val isSummarized: Boolean? = null,
    @JsonField("configuration_required") val configurationRequired: List<FuelTankConfiguration>? = null,
    @JsonField("status") val sensorStatus: String? = null
)
