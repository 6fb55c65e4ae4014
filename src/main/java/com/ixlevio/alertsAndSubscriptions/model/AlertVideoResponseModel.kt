package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class AlertVideoResponseModel(
    @c_2("uploaded")
    val uploaded: Boolean? = null,
    @c_2("status")
    val videoStatus: String? = null,
    @c_2("video")
    val videoDetail: VideoDetail? = null
)
