package com.ixlevio.alertsAndSubscriptions.model

import q6.c_2

/**
 * Holds a list, so one instance covers several subscriptions at once.
 */
data class CreateOrUpdateAlertSubscriptionsModel(
    @c_2("alert_subscriptions")
    val alertSubscriptions: ArrayList<AlertSubscriptions>? = null
)
