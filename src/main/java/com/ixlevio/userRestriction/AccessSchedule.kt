package com.ixlevio.userRestriction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field is nullable with a null default, so any may be absent.
 */
@Keep
data class AccessSchedule(
    @c_2("accessible") val isAccessible: Boolean? = null,
    @c_2("start_time") val startTime: String? = null,
    @c_2("end_time") val endTime: String? = null,
    @c_2("time_to_refresh") val timeToRefreshInSec: Long? = null
)
