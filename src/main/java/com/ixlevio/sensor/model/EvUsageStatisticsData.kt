/*
 * Gson target for one named usage statistic with its current and previous values; isLastItem has
 * no SerializedName and stays mutable after parsing.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class EvUsageStatisticsData(
    @SerializedName("name")
    val statisticName: String? = null,
    @SerializedName("current")
    val currentValue: CurrentValue? = null,
    @SerializedName("previous")
    val previousValue: PreviousValue? = null,
    var isLastItem: Boolean = false
)
