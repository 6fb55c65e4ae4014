/*
 * Wraps a success flag and a list of vehicle groups.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep

/**
 * Both fields are nullable and default to null.
 */
@Keep
data class FilterVehicleGroupResponse(
    val success: Boolean? = null,
    val data: List<VehicleGroupModel>? = null
)
