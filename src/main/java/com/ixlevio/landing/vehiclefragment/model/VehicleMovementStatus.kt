/*
 * Holds a vehicle's movement status code, read by Gson, with the times that status began and was
 * last updated.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
data class VehicleMovementStatus(
    @SerializedName("movement_status")
    var movementStatus: Int? = 0,
    @SerializedName("status_since_millis")
    var movementSince: Long? = null,
    @SerializedName("last_updated")
    var lastUpdatedAt: Long? = null
)
