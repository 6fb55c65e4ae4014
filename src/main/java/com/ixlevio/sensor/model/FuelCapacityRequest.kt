package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * vehicleId serializes under the JSON key truck_id, not vehicle_id.
 */
data class FuelCapacityRequest(
    @JsonField("truck_id") val vehicleId: Long? = null,
    @JsonField("capacities") val capacities: List<FuelCapacity>? = null,
)
