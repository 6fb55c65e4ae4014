/*
 * Holds one support ticket's details as Gson decodes them from JSON. Each property binds to a
 * snake_case key through @field:SerializedName, and the nested attachments and comments map into
 * their own model types.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. A key
 * missing from the JSON stays null, so callers must null-check every field, including the closed
 * and actions_allowed flags.
 */
data class SupportTicketIssueDetails(
    @field:SerializedName("id") val ticketId: Int? = null,
    @field:SerializedName("ticket_number") val ticketNumber: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("category") val category: String? = null,
    @field:SerializedName("sub_category") val subCategory: String? = null,
    @field:SerializedName("vehicle_number") val vehicleNumber: String? = null,
    @field:SerializedName("display_number") val vehicleDisplayNumber: String? = null,
    @field:SerializedName("vehicle_number_hyperlink") val vehicleNumberDeeplink: String? = null,
    @field:SerializedName("mobile_number") val mobileNumber: String? = null,
    @field:SerializedName("masked_status") val maskedStatus: String? = null,
    @field:SerializedName("resolution") val resolution: String? = null,
    @field:SerializedName("created_at") val createdAt: Long? = null,
    @field:SerializedName("updated_at") val updatedAt: Long? = null,
    @field:SerializedName("attachments") val attachments: ArrayList<IssueAttachment>? = null,
    @field:SerializedName("comments") val comments: IssueCommentModel? = null,
    @field:SerializedName("actions_allowed") val actionAllowed: Boolean? = null,
    @field:SerializedName("closed") val isIssueClosed: Boolean? = null
)
