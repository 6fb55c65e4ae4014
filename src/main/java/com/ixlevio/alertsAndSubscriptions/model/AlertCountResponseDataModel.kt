/*
 * Gson-mapped reply with a success flag and a list of per-alert counts, which default to false and
 * empty.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AlertCountResponseDataModel(
    @field:SerializedName("success") val success: Boolean? = false,
    @field:SerializedName("data") val alertCountList: List<AlertCountDataModel>? = emptyList()
)
