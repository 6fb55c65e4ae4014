/*
 * Holds a decoded ticket-list response: a success flag, the tickets under data, filter options and
 * a tutorial link.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only data defaults to an empty list; the other fields default to null.
 */
data class SupportTicketResponseModel(
    @field:SerializedName("success") val success: Boolean? = null,
    @field:SerializedName("data") val data: ArrayList<SupportTicket>? = ArrayList(),
    @field:SerializedName("filters") val filterList: List<SupportTicketFilterModel>? = null,
    @field:SerializedName("tutorial_link") val tutorialLink: String? = null
)
