package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both times are Longs here, unlike the String times in SocDetails, and both stay null when
 * absent.
 */
data class TimeRange(
    @JsonField("start_time")
    val startTimeRange: Long?=null,
    @JsonField("end_time")
    val endTimeRange:Long? = null,
)
