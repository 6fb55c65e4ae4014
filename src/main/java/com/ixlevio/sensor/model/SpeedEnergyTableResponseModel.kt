/*
 * A Gson response with overall distance and energy totals plus the rows from the "table_data"
 * array. Any absent key stays null.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class SpeedEnergyTableResponseModel(
    @SerializedName("total_distance")
    val totalDistance:Float?=null,
    @SerializedName("total_energy_consumption")
    val totalEnergyConsumption:Float?=null,
    @SerializedName("table_data")
    val speedEnergyTableList: List<SpeedEnergyTable>?=null
)
