/*
 * One group in a breakdown of vehicles by motion status: its label, key, vehicle count and the
 * vehicles in it.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class VehicleStatusCount(
    @SerializedName("label")
    val motionStatus: String? = null,
    @SerializedName("key")
    val motionStatusKey: String? = null,
    @SerializedName("value")
    val vehiclesCount: Long? = null,
    @SerializedName("vehicle_details")
    val vehicles: List<VehicleDetails>? = null
)
