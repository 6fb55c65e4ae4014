package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * configs stays a raw string here and is not parsed into fields.
 */
@Keep
data class AlertCreationReason(
    @field:JsonField("reason") val alertReasonType: String? = null,
    @field:JsonField("heading") val alertReasonHeading: String? = null,
    @field:JsonField("configs") val conditionConfigs: String? = null
)
