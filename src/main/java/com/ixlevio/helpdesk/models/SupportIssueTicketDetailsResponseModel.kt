/*
 * Pairs a success flag with one ticket's issue details; both properties are read-only and default
 * to null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportIssueTicketDetailsResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: SupportTicketIssueDetails? = null
)
