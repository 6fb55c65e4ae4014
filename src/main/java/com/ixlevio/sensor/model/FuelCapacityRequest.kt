/*
 * Gson-mapped payload pairing a vehicle id, serialized under truck_id, with its tank capacities.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class FuelCapacityRequest(
    @SerializedName("truck_id") val vehicleId: Long? = null,
    @SerializedName("capacities") val capacities: List<FuelCapacity>? = null,
)
