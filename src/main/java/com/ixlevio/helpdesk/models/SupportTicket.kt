/*
 * Models one support ticket as Gson reads it: ids, description, vehicle number, displayed status,
 * Long timestamps, and closed and actions-allowed flags.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportTicket(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("ticket_number")
    val ticketNumber: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,

    @SerializedName("masked_status")
    val maskedStatus: String? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("updated_at")
    val updatedAt: Long? = null,

    @SerializedName("actions_allowed")
    val actionAllowed: Boolean? = null,

    @SerializedName("closed")
    val isIssueClosed: Boolean? = null
) {
    @Transient
    var rating: Float? = 0f
}
