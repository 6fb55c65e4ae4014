/*
 * Vehicle reference read from JSON keys id and name; either may be null.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class VehicleDetails(
    @SerializedName("id")
    val vehicleId: Long? = null,
    @SerializedName("name")
    val vehicleName: String? = null
)
