/*
 * Gson request body that sends the task name as the JSON field title.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
data class AddServiceTaskRequest(
  @SerializedName("title")
  val name : String? = null,
)
