package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** One DTC fault: its code, what it means and when it was first seen (epoch seconds). */
data class VehicleDtcFaultsItemData(
    @SerializedName("dtc_code") val faultName: String? = null,
    @SerializedName("dtc_description") val faultDescription: String? = null,
    @SerializedName("ts") val faultFirstDetectedDate: Long? = null
)
