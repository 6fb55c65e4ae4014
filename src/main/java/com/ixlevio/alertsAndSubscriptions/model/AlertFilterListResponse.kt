/*
 * Wraps a success flag and a list of FilterListDataModel entries taken from the JSON data key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertFilterListResponse(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("data")
    val filterDataList: MutableList<FilterListDataModel>? = null,
)
