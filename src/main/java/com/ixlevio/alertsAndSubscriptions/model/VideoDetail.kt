package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2
@Keep
data class VideoDetail(@c_2("url") val videoUrl: String? = null)
