package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both fields are nullable, so an entry may lack either one.
 */
data class FuelCapacity(
    @JsonField("fuel_tank_id")
    val fuelTankId: String? = null,
    @JsonField("capacity")
    val capacity: Float? = null,
)
