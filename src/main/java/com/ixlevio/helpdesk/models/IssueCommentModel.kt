package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2
/**
 * Count and latestComment are separate, and either may be null without the other.
 */
data class IssueCommentModel(

    @c_2("count")
    val count  : Int? = null ,
    @c_2("latest_comment")
    val latestComment : SupportTicketComment ? = null
)
