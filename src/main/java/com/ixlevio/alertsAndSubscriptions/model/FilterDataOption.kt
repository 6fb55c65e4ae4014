/*
 * Named time window parsed from JSON, with start and end as Long values that may each be absent.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
data class FilterDataOption(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null
)
