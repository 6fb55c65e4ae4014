package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** One battery (BMS) charging/discharging request as MobilizationAdapter lists it. */
data class BmsMobilizationRequestData(
    @SerializedName("email") val email: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("updated_at") val updatedAt: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val itemType: String? = null,
    @SerializedName("value") val value: Boolean? = null
)
