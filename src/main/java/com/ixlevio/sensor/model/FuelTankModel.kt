/*
 * Gson model whose fuel field reads the JSON id and whose fuelTanks field reads capacity as a
 * UnitModel.
 */
package com.ixlevio.sensor.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
data class FuelTankModel(
    @SerializedName("id")
    val fuel: Int? = null,
    @SerializedName("capacity")
    val fuelTanks: UnitModel? = null
)
