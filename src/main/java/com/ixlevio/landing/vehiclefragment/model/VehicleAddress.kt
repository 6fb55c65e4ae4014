/*
 * Gson model of a vehicle address; JSON key source maps to sourceAddress, and var fields stay
 * changeable after parsing.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
data class VehicleAddress(
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("source")
    var sourceAddress: String? = null,
    @SerializedName("polygon_id")
    var polygonId: Long? = null
)
