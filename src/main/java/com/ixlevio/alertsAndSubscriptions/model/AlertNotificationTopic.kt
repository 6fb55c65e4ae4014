/*
 * Describes who an alert notifies: a list of entity strings, their type and a count that nothing
 * here ties to the list's size.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
data class AlertNotificationTopic(
    @SerializedName("entities")
    val entities: MutableList<String>? = null,

    @SerializedName("type")
    val entityType: String? = null,

    @SerializedName("count")
    val entityCount: Int? = null,
)
