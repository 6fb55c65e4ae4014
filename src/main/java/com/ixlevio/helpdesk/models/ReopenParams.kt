/*
 * Holds the reason text sent under the comment key when reopening a ticket.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName
data class ReopenParams(
    @SerializedName("comment")
    var reasonText: String? = null
)
