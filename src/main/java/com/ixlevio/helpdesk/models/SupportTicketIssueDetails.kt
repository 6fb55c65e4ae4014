package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any field may be absent. Callers must handle null, even for actionAllowed and isIssueClosed.
 */
data class SupportTicketIssueDetails(
    @field:c_2("id") val ticketId: Int? = null,
    @field:c_2("ticket_number") val ticketNumber: String? = null,
    @field:c_2("description") val description: String? = null,
    @field:c_2("category") val category: String? = null,
    @field:c_2("sub_category") val subCategory: String? = null,
    @field:c_2("vehicle_number") val vehicleNumber: String? = null,
    @field:c_2("display_number") val vehicleDisplayNumber: String? = null,
    @field:c_2("vehicle_number_hyperlink") val vehicleNumberDeeplink: String? = null,
    @field:c_2("mobile_number") val mobileNumber: String? = null,
    @field:c_2("masked_status") val maskedStatus: String? = null,
    @field:c_2("resolution") val resolution: String? = null,
    @field:c_2("created_at") val createdAt: Long? = null,
    @field:c_2("updated_at") val updatedAt: Long? = null,
    @field:c_2("attachments") val attachments: ArrayList<IssueAttachment>? = null,
    @field:c_2("comments") val comments: IssueCommentModel? = null,
    @field:c_2("actions_allowed") val actionAllowed: Boolean? = null,
    @field:c_2("closed") val isIssueClosed: Boolean? = null
)
