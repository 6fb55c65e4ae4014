package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Kept from code shrinking so the member names stay intact. Each field defaults to null.
 */
@Keep
data class EvSensorDataResponseModel(
    @JsonField("soc_details")
    val socDetails: SocDetails? = null,
    @JsonField("temperature")
    val batteryTemperature: Double? = null,
    @JsonField("distance_since_last_charge")
    val distanceSinceLastCharged: Float? = null,
    @JsonField("energy_consumption")
    val energyConsumption: Float? = null,
    @JsonField("battery_cycle_consumed")
    val batteryCycleConsumed: Int? = null,
    @JsonField("total_battery_cycle")
    val totalBatteryCycle: Int? = null
)
