package com.ixlevio.maintenanceReminders.models

import json.JsonField

/**
 * Both fields default to null, so either may be left unset.
 */
data class AddVendorRequest(
  @JsonField("name")
  val name : String? = null,
  @JsonField("phone_number")
  val phone_number: String? = null,
)
