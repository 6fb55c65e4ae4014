package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both times are nullable, and nothing here enforces startTime before endTime.
 */
data class FilterDataOption(
    @JsonField("key")
    val key: String? = null,
    @JsonField("start_time")
    val startTime: Long? = null,
    @JsonField("end_time")
    val endTime: Long? = null
)
