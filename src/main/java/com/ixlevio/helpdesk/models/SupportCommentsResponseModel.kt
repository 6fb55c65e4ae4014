/*
 * Wraps the list of ticket comments with a success flag; both may be null.
 */
package com.ixlevio.helpdesk.models

data class SupportCommentsResponseModel (
    val success: Boolean? = null,
    val data: List<SupportTicketComment>? = null
)
