/*
 * Holds one alert subscription from JSON: its id, kind, name, details, notification topics, a
 * separate alert id and its creation and update times.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
/**
 * subscriptionId reads the JSON id key while alertId reads alert_id, so the two are distinct
 * values, and both timestamps stay unparsed strings.
 */
data class AlertSetting(
    @SerializedName("id")
    val subscriptionId: Long? = null,

    @SerializedName("kind")
    val alertKind: String? = null,

    @SerializedName("alert_name")
    val alertName: String? = null,

    @SerializedName("details")
    val alertDetails: String? = null,

    @SerializedName("notification_topics")
    val alertNotificationTopic: AlertNotificationTopic? = null,

    @SerializedName("alert_id")
    val alertId: Long? = null,

    @SerializedName("created_at")
    val createdAtTime: String? = null,

    @SerializedName("updated_at")
    val updatedAtTime: String? = null,
)
