package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as JsonField
/**
 * The task name is sent under the JSON key title, not name.
 */
data class AddServiceTaskRequest(
  @JsonField("title")
  val name : String? = null,
)
