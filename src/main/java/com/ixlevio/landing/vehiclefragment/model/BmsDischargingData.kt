/*
 * Same shape as the charging model: Gson maps status, created_at and value, each null when its key
 * is absent.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
data class BmsDischargingData(
    @SerializedName("status") var status: String? = null,
    @SerializedName("created_at") var createdAt: Long?=null,
    @SerializedName("value") val value: Boolean?=null
)
