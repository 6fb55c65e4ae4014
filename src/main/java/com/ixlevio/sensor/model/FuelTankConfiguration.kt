package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * fuelTankId is a String here, while FuelTankModel keeps its id as Int.
 */
data class FuelTankConfiguration(
    @c_2("fuel_tank_id")
    val fuelTankId: String? = null,
    @c_2("display_name")
    val displayName: String? = null,
    @c_2("type")
    val type: String? = null,
)
