package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

import q6.c_2

@Keep
data class VideoDetail(@c_2("url") val videoUrl: String? = null)
