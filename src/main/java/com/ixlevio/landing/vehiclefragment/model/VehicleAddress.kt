package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * These fields are mutable, and the JSON key "source" fills sourceAddress.
 */
data class VehicleAddress(
    @JsonField("address")
    var address: String? = null,
    @JsonField("state")
    var state: String? = null,
    @JsonField("source")
    var sourceAddress: String? = null,
    @JsonField("polygon_id")
    var polygonId: Long? = null
)
