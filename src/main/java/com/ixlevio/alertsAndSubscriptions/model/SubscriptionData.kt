package com.ixlevio.alertsAndSubscriptions.model

import app.notifications2.Notification2
import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field defaults to null, so a null smsEnabled differs from false.
 */
data class SubscriptionData(
    @c_2("form_fields")
    var alertConfig: List<SubscriptionFieldsModel>? = null,
    @c_2("subscription_notifications")
    var subscriptionNotification: ArrayList<Notification2>? = null,
    @c_2("sms_enabled")
    var smsEnabled: Boolean? = null
)
