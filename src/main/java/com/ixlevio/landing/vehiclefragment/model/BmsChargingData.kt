/*
 * Gson fills nullable status, created_at time and boolean value for BMS charging; fields missing
 * from JSON stay null.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
data class BmsChargingData(
    @SerializedName("status") var status: String? = null,
    @SerializedName("created_at") var createdAt: Long?=null,
    @SerializedName("value") val value: Boolean?=null
)
