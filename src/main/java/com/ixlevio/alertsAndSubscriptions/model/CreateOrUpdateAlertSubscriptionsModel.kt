package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds a list, so one instance covers several subscriptions at once.
 */
data class CreateOrUpdateAlertSubscriptionsModel(
    @c_2("alert_subscriptions")
    val alertSubscriptions: ArrayList<AlertSubscriptions>? = null
)
