package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as c_2
/**
 * The name property is keyed "title", not "name".
 */
data class ServiceRecordAttachment(
    @c_2("id") val id: Int? = null,
    @c_2("url") val url: String? = null,
    @c_2("title") val name: String? = null,
)
