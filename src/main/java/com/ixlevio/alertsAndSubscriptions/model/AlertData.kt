package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * alertReasonType has no JSON key, so it is set in code and not read from the payload.
 */
@Keep
data class AlertData(
    @field:JsonField("label") val alertLabel: String? = null,
    @field:JsonField("value") val alertValue: String? = null,
    @field:JsonField("type") val alertValueType: String? = null,
    @field:JsonField("lat") val latitude: Double? = null,
    @field:JsonField("long") val longitude: Double? = null,
    var alertReasonType: String? = null,
)
