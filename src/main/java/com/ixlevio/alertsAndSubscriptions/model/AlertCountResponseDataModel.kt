package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * The false and empty-list defaults keep nullable types, so callers still handle null.
 */
@Keep
data class AlertCountResponseDataModel(
    @field:JsonField("success") val success: Boolean? = false,
    @field:JsonField("data") val alertCountList: List<AlertCountDataModel>? = emptyList()
)
