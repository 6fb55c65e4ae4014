package com.ixlevio.sensor.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName as c_2
/**
 * fuel holds the "id" value and fuelTanks holds "capacity".
 */
data class FuelTankModel(
    @c_2("id")
    val fuel: Int? = null,
    @c_2("capacity")
    val fuelTanks: UnitModel? = null
)
