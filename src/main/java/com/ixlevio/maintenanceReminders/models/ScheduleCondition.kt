package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Every field defaults to null except isDestroy, which starts false.
 */
data class ScheduleCondition(
    @JsonField("id")
    var conditionId: Int? = null,
    @JsonField("kind")
    var kind: Int? = null,
    @JsonField("value")
    var value: Long? = null,
    @JsonField("unit")
    var unit: Int? = null,
    @JsonField("remind_value")
    var remindValue: Long? = null,
    @JsonField("remind_unit")
    var remindUnit: Int? = null,
    @JsonField("destroy")
    var isDestroy: Boolean? = false
)
