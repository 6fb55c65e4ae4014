package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import app.json.JsonField

/**
 * The false and empty-list defaults keep nullable types, so callers still handle null.
 */
@Keep
data class AlertCountResponseDataModel(
    @field:JsonField("success") val success: Boolean? = false,
    @field:JsonField("data") val alertCountList: List<AlertCountDataModel>? = emptyList()
)
