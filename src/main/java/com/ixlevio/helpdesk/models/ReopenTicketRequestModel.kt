/*
 * Request body for reopening a ticket; action defaults to the lowercase string reopen, and the
 * reason is optional.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class ReopenTicketRequestModel(
    @SerializedName("action")
    var action: String = "REOPEN".lowercase(),
    @SerializedName("reopen_params")
    var reopenParams: ReopenParams? = null,
)
