package com.ixlevio.alertsAndSubscriptions.model

import app.notifications2.Notification2
import com.google.gson.annotations.SerializedName as c_2
/**
 * Only notifications is var, so it can be replaced after construction; the other references stay
 * fixed.
 */
data class AlertSubscriptions(
    @c_2("kind")
    val kind: String? = null,
    @c_2("id")
    val id: Int? = null,
    @c_2("vehicle_ids")
    val vehicleIds: ArrayList<Long>? = null,
    @c_2("alert_config")
    val alertConfig: HashMap<String, Any>? = null,
    @c_2("subscription_notifications_attributes")
    var notifications: ArrayList<Notification2>? = null
)
