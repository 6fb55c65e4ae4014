/*
 * Models one comment on a ticket; Gson maps the JSON key body onto commentBody and the other keys
 * by matching names, with every field nullable.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportTicketComment(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("body")
    val commentBody: String? = null,

    @SerializedName("author")
    val author: String? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("updated_at")
    val updatedAt: Long? = null
)
