/*
 * Gson target for an EV sensor reading: each JSON key maps by its SerializedName to a nullable
 * field, so absent keys keep the null defaults.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class EvSensorDataResponseModel(
    @SerializedName("soc_details")
    val socDetails: SocDetails? = null,
    @SerializedName("temperature")
    val batteryTemperature: Double? = null,
    @SerializedName("distance_since_last_charge")
    val distanceSinceLastCharged: Float? = null,
    @SerializedName("energy_consumption")
    val energyConsumption: Float? = null,
    @SerializedName("battery_cycle_consumed")
    val batteryCycleConsumed: Int? = null,
    @SerializedName("total_battery_cycle")
    val totalBatteryCycle: Int? = null
)
