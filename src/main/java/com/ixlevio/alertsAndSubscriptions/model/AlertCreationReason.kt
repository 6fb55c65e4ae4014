/*
 * Gson-mapped reason an alert was raised: a reason type, a heading and condition configs, with the
 * configs held as one string.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AlertCreationReason(
    @field:SerializedName("reason") val alertReasonType: String? = null,
    @field:SerializedName("heading") val alertReasonHeading: String? = null,
    @field:SerializedName("configs") val conditionConfigs: String? = null
)
