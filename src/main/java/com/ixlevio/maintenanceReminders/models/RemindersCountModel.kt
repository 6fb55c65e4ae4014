/*
 * Gson model for reminder totals: all, completed, upcoming and overdue. A count stays null when
 * its key is missing from the JSON.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
data class RemindersCountModel(
    @SerializedName("total_reminders") val all: Int? = null,
    @SerializedName("completed_reminders") val completed: Int? = null,
    @SerializedName("upcoming_reminders") val upcoming: Int? = null,
    @SerializedName("overdue_reminders") val overdue: Int? = null,
)
