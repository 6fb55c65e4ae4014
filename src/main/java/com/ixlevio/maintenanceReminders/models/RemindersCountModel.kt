package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as JsonField
/**
 * A count missing from the response stays null, not zero.
 */
data class RemindersCountModel(
    @JsonField("total_reminders") val all: Int? = null,
    @JsonField("completed_reminders") val completed: Int? = null,
    @JsonField("upcoming_reminders") val upcoming: Int? = null,
    @JsonField("overdue_reminders") val overdue: Int? = null,
)
