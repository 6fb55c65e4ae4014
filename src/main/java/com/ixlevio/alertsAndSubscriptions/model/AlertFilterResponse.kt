package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * filterData may be null even when isSuccess is true, because nothing here ties them together.
 */
data class AlertFilterResponse(
    @c_2("success")
    val isSuccess: Boolean? = null,
    @c_2("data")
    val filterData: AlertFilters? = null,
)
