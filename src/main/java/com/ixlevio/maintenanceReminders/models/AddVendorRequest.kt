/*
 * Gson request body for a vendor, with an optional name and phone number.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
data class AddVendorRequest(
  @SerializedName("name")
  val name : String? = null,
  @SerializedName("phone_number")
  val phone_number: String? = null,
)
