package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both fields default to null, so either may be left unset.
 */
data class AddVendorRequest(
  @JsonField("name")
  val name : String? = null,
  @JsonField("phone_number")
  val phone_number: String? = null,
)
