/*
 * Summarises a ticket's comments as a count plus the latest comment; either may be null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName
data class IssueCommentModel(

    @SerializedName("count")
    val count  : Int? = null ,
    @SerializedName("latest_comment")
    val latestComment : SupportTicketComment ? = null
)
