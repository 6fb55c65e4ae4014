package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * A null alertList is distinct from an empty list.
 */
data class AlertsResponseModel(
    @c_2("data")
    val alertList: List<Alert>? = null
)
