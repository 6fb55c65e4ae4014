/*
 * Describes an attachment by id, url and name, with uploaded_at read as a Long; every field is
 * nullable.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class IssueAttachment(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("uploaded_at")
    val uploadedAt: Long? = null
)
