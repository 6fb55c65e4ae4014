package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The default action evaluates to "reopen"; lowercase() is locale-independent, so device locale
 * cannot alter it.
 */
data class ReopenTicketRequestModel(
    @c_2("action")
    var action: String = "REOPEN".lowercase(),
    @c_2("reopen_params")
    var reopenParams: ReopenParams? = null,
)
