/*
 * Gson body wrapping a list of AlertSubscriptions under the alert_subscriptions key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class CreateOrUpdateAlertSubscriptionsModel(
    @SerializedName("alert_subscriptions")
    val alertSubscriptions: ArrayList<AlertSubscriptions>? = null
)
