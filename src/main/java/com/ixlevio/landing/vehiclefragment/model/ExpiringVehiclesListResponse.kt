/*
 * The "data" array becomes expiringVehicleList, while success keeps its false default when its key
 * is absent.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

data class ExpiringVehiclesListResponse(
    var success : Boolean? = false,
    @SerializedName("data")
    var expiringVehicleList: List<VehicleDetails>? = null
)
