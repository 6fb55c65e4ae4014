package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Both fields default to null, so callers must handle either being missing.
 */
data class FuelCapacityResponseData(
    @c_2("fuel") val selbeViaData: SensorData? = null,
    @c_2("fuel_tanks") val fuelTanks: List<FuelTankModel>? = null
)
