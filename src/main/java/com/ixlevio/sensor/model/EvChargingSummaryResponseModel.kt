/*
 * Gson-mapped charging summary: average, minimum and maximum session duration and charge-level
 * increase, cycle count, and the list of individual sessions as ChargingHistory records.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so any key absent from the response stays null.
 */
data class EvChargingSummaryResponseModel (
    @SerializedName("average_duration") val averageDuration : Int? = null,
    @SerializedName("avg_soc_increase") val avgSocIncrease  : Int? = null,
    @SerializedName("charge_cycles") val chargeCycles : Int? = null,
    @SerializedName("max_duration") val maxDuration : Int? = null,
    @SerializedName("max_soc_increase") val maxSocIncrease  : Int? = null,
    @SerializedName("min_duration") val minDuration : Int? = null,
    @SerializedName("min_soc_increase") val minSocIncrease  : Int? = null,
    @SerializedName("charging_history") val chargingHistoryList: List<ChargingHistory>? = null
)
