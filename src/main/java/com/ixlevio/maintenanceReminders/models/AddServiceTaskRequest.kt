package com.ixlevio.maintenanceReminders.models

import json.JsonField

/**
 * The task name is sent under the JSON key title, not name.
 */
data class AddServiceTaskRequest(
  @JsonField("title")
  val name : String? = null,
)
