package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * The speed field is text, while distance and energy are Floats. Any key missing from the JSON
 * leaves its field null.
 */
data class SpeedEnergyTable (
    @JsonField("speed")
    val speed:String?=null,
    @JsonField("distance")
    val distance: Float?=null,
    @JsonField("energy_consumption")
    val energyConsumption: Float?=null
)
