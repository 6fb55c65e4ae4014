package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Timestamps stay as unparsed strings. subscriptionId and alertId are separate nullable Long
 * fields.
 */
data class AlertSetting(
    @c_2("id")
    val subscriptionId: Long? = null,

    @c_2("kind")
    val alertKind: String? = null,

    @c_2("alert_name")
    val alertName: String? = null,

    @c_2("details")
    val alertDetails: String? = null,

    @c_2("notification_topics")
    val alertNotificationTopic: AlertNotificationTopic? = null,

    @c_2("alert_id")
    val alertId: Long? = null,

    @c_2("created_at")
    val createdAtTime: String? = null,

    @c_2("updated_at")
    val updatedAtTime: String? = null,
)
