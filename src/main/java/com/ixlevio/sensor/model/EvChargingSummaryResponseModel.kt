package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every statistic and the history list default to null, so a missing list is distinct from an
 * empty one.
 */
data class EvChargingSummaryResponseModel (
    @c_2("average_duration") val averageDuration : Int? = null,
    @c_2("avg_soc_increase") val avgSocIncrease  : Int? = null,
    @c_2("charge_cycles") val chargeCycles : Int? = null,
    @c_2("max_duration") val maxDuration : Int? = null,
    @c_2("max_soc_increase") val maxSocIncrease  : Int? = null,
    @c_2("min_duration") val minDuration : Int? = null,
    @c_2("min_soc_increase") val minSocIncrease  : Int? = null,
    @c_2("charging_history") val chargingHistoryList: List<ChargingHistory>? = null
)
