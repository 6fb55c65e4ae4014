package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field has a default, so a no-argument constructor exists and unset fields stay null.
 */
data class BmsChargingData(
    @c_2("status") var status: String? = null,
    @c_2("created_at") var createdAt: Long?=null,
    @c_2("value") val value: Boolean?=null
)
