package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * movementStatus defaults to 0 when absent, while both timestamps default to null.
 */
data class VehicleMovementStatus(
    @JsonField("movement_status")
    var movementStatus: Int? = 0,
    @JsonField("status_since_millis")
    var movementSince: Long? = null,
    @JsonField("last_updated")
    var lastUpdatedAt: Long? = null
)
