/*
 * Gson-mapped label, value and value type for one alert detail, with optional coordinates.
 * alertReasonType has no SerializedName key and is a var, so code can set it after parsing.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AlertData(
    @field:SerializedName("label") val alertLabel: String? = null,
    @field:SerializedName("value") val alertValue: String? = null,
    @field:SerializedName("type") val alertValueType: String? = null,
    @field:SerializedName("lat") val latitude: Double? = null,
    @field:SerializedName("long") val longitude: Double? = null,
    var alertReasonType: String? = null,
)
