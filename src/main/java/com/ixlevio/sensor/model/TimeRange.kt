/*
 * The start and end of a time span, which Gson reads as nullable longs.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class TimeRange(
    @SerializedName("start_time")
    val startTimeRange: Long?=null,
    @SerializedName("end_time")
    val endTimeRange:Long? = null,
)
