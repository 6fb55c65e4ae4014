/*
 * With no @SerializedName, Gson matches the JSON keys success and data by property name.
 */
package com.ixlevio.helpdesk.models

data class SupportPostCommentResponse(
    val success: Boolean? = null,
    val data: SupportTicketComment? = null
)
