package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields may be null. A null list differs from an empty one.
 */
data class AlertFilterListResponse(
    @c_2("success")
    val isSuccess: Boolean? = null,
    @c_2("data")
    val filterDataList: MutableList<FilterListDataModel>? = null,
)
