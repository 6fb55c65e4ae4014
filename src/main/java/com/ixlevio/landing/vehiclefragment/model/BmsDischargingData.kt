package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Same shape as BmsChargingData; value cannot change after construction, unlike status and
 * createdAt.
 */
data class BmsDischargingData(
    @c_2("status") var status: String? = null,
    @c_2("created_at") var createdAt: Long?=null,
    @c_2("value") val value: Boolean?=null
)
