/*
 * One entry of the capacities list in FuelCapacityRequest: a tank id and its capacity.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class FuelCapacity(
    @SerializedName("fuel_tank_id")
    val fuelTankId: String? = null,
    @SerializedName("capacity")
    val capacity: Float? = null,
)
