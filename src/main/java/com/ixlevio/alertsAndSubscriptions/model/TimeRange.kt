/*
 * Gson-mapped start and end times kept as raw strings; @Keep preserves the class under shrinking.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TimeRange(
    @SerializedName("endTime") var endTime: String? = null,
    @SerializedName("startTime") var startTime: String? = null
)
