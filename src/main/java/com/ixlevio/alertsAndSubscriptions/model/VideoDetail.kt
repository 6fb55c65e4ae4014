/*
 * Gson model exposing the JSON url field as videoUrl, null if missing.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class VideoDetail(@SerializedName("url") val videoUrl: String? = null)
