/*
 * Gson-parsed delete response: success arrives as a string, and reminder_deleted reports whether
 * deletion happened.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
data class DeleteRecordResponse(
    @SerializedName("success")
    val success: String,
    @SerializedName("reminder_deleted")
    val isDeleted: Boolean
)
