/*
 * Gson response wrapping the alert list found under data.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertsResponseModel(
    @SerializedName("data")
    val alertList: List<Alert>? = null
)
