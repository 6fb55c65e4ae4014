/*
 * Holds a fuel capacity response that Gson fills from the JSON keys fuel and fuel_tanks.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
/**
 * Both fields are nullable and default to null, so an absent key leaves its field null.
 */
data class FuelCapacityResponseData(
    @SerializedName("fuel") val selbeViaData: SensorData? = null,
    @SerializedName("fuel_tanks") val fuelTanks: List<FuelTankModel>? = null
)
