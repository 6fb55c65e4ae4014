/*
 * Gson-mapped service record attachment whose name property is filled from the JSON "title" key.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
data class ServiceRecordAttachment(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val name: String? = null,
)
