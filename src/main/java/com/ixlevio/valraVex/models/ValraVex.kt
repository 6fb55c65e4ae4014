package com.ixlevio.valraVex.models

import com.google.gson.annotations.SerializedName

/** A document reminder: its due date and the conditions that say when it fires. */
data class ValraVex(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("document_id") var documentId: Long? = null,
    @SerializedName("due_date") var dueDate: Long? = null,
    @SerializedName("reminder_conditions") var reminderConditions: ArrayList<ValraVexCondition>? = null,
    @SerializedName("reminder_notifications") var reminderNotifications: ArrayList<String?>? = null
)
