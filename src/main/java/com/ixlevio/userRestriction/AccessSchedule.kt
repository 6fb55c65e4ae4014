/*
 * Gson-mapped schedule saying whether access is allowed, within what time window, and how many
 * seconds until the next refresh.
 */
package com.ixlevio.userRestriction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AccessSchedule(
    @SerializedName("accessible") val isAccessible: Boolean? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("time_to_refresh") val timeToRefreshInSec: Long? = null
)
