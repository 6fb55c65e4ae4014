/*
 * Wraps a success flag and a single AlertFilters object taken from the JSON data key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertFilterResponse(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("data")
    val filterData: AlertFilters? = null,
)
