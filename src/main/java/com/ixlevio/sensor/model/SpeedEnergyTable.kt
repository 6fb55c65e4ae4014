/*
 * One Gson-read row that pairs a speed label, kept as text, with distance and energy consumption
 * floats.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class SpeedEnergyTable (
    @SerializedName("speed")
    val speed:String?=null,
    @SerializedName("distance")
    val distance: Float?=null,
    @SerializedName("energy_consumption")
    val energyConsumption: Float?=null
)
