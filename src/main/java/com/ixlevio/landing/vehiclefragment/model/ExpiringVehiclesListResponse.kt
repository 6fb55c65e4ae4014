package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * success defaults to false, not null; a null list differs from an empty one.
 */
data class ExpiringVehiclesListResponse(
    var success : Boolean? = false,
    @c_2("data")
    var expiringVehicleList: List<VehicleDetails>? = null
)
