package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import json.JsonField

@Keep
data class VehicleDetails(
    @JsonField("id")
    val vehicleId: Long? = null,
    @JsonField("name")
    val vehicleName: String? = null
)
