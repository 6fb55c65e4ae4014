/*
 * Gson response telling whether an alert video is uploaded, with its status and details; @Keep
 * stops shrinking from removing it.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertVideoResponseModel(
    @SerializedName("uploaded")
    val uploaded: Boolean? = null,
    @SerializedName("status")
    val videoStatus: String? = null,
    @SerializedName("video")
    val videoDetail: VideoDetail? = null
)
