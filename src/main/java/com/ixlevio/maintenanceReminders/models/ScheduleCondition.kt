/*
 * Gson model for one schedule condition: an id, a kind, a value with its unit, and a remind value
 * with its unit. Every field is mutable, and each defaults to null except isDestroy, which
 * defaults to false and is sent as destroy.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
data class ScheduleCondition(
    @SerializedName("id")
    var conditionId: Int? = null,
    @SerializedName("kind")
    var kind: Int? = null,
    @SerializedName("value")
    var value: Long? = null,
    @SerializedName("unit")
    var unit: Int? = null,
    @SerializedName("remind_value")
    var remindValue: Long? = null,
    @SerializedName("remind_unit")
    var remindUnit: Int? = null,
    @SerializedName("destroy")
    var isDestroy: Boolean? = false
)
