/*
 * Gson model of one alert subscription: kind, id, vehicle ids, a config map and notification
 * entries.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.notifications2.Notification2
import com.google.gson.annotations.SerializedName
/**
 * Because alert_config values are typed Any, Gson fills them with its default types, such as
 * Double for numbers.
 */
data class AlertSubscriptions(
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("vehicle_ids")
    val vehicleIds: ArrayList<Long>? = null,
    @SerializedName("alert_config")
    val alertConfig: HashMap<String, Any>? = null,
    @SerializedName("subscription_notifications_attributes")
    var notifications: ArrayList<Notification2>? = null
)
