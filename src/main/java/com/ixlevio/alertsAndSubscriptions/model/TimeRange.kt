package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TimeRange(
    @c_2("endTime") var endTime: String? = null,
    @c_2("startTime") var startTime: String? = null
)
