package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * isLastItem has no JSON key, is mutable and defaults to false.
 */
@Keep
data class EvUsageStatisticsData(
    @JsonField("name")
    val statisticName: String? = null,
    @JsonField("current")
    val currentValue: CurrentValue? = null,
    @JsonField("previous")
    val previousValue: PreviousValue? = null,
    var isLastItem: Boolean = false
)
