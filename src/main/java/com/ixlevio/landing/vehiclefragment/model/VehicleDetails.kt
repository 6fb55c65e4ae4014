package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class VehicleDetails(
    @JsonField("id")
    val vehicleId: Long? = null,
    @JsonField("name")
    val vehicleName: String? = null
)
