package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * data defaults to an empty list, yet it can still hold null.
 */
data class SupportTicketResponseModel(
    @field:c_2("success") val success: Boolean? = null,
    @field:c_2("data") val data: ArrayList<SupportTicket>? = ArrayList(),
    @field:c_2("filters") val filterList: List<SupportTicketFilterModel>? = null,
    @field:c_2("tutorial_link") val tutorialLink: String? = null
)
