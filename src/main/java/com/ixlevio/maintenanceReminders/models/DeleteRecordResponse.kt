package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as JsonField
/**
 * success arrives as a string, and neither field has a default.
 */
data class DeleteRecordResponse(
    @JsonField("success")
    val success: String,
    @JsonField("reminder_deleted")
    val isDeleted: Boolean
)
