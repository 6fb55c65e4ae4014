package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * The totals come straight from the response and are not summed from speedEnergyTableList. A null
 * list means no rows.
 */
data class SpeedEnergyTableResponseModel(
    @JsonField("total_distance")
    val totalDistance:Float?=null,
    @JsonField("total_energy_consumption")
    val totalEnergyConsumption:Float?=null,
    @JsonField("table_data")
    val speedEnergyTableList: List<SpeedEnergyTable>?=null
)
