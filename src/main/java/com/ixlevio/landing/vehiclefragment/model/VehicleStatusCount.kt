package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class VehicleStatusCount(
    @JsonField("label")
    val motionStatus: String? = null,
    @JsonField("key")
    val motionStatusKey: String? = null,
    @JsonField("value")
    val vehiclesCount: Long? = null,
    @JsonField("vehicle_details")
    val vehicles: List<VehicleDetails>? = null
)
