package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * entityCount is stored apart from entities, so it can differ from entities.size.
 */
data class AlertNotificationTopic(
    @c_2("entities")
    val entities: MutableList<String>? = null,

    @c_2("type")
    val entityType: String? = null,

    @c_2("count")
    val entityCount: Int? = null,
)
