/*
 * Holds a subscription's form field definitions, its notification list and its SMS flag, mapped by
 * Gson from the annotated JSON keys.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.notifications2.Notification2
import com.google.gson.annotations.SerializedName
data class SubscriptionData(
    @SerializedName("form_fields")
    var alertConfig: List<SubscriptionFieldsModel>? = null,
    @SerializedName("subscription_notifications")
    var subscriptionNotification: ArrayList<Notification2>? = null,
    @SerializedName("sms_enabled")
    var smsEnabled: Boolean? = null
)
