package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** The vehicle's current DTC faults. */
data class VehicleDtcFaultsResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val faultList: List<VehicleDtcFaultsItemData>? = null
)
