package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so readers must handle a missing time, status, duration or video.
 */
@Keep
data class DvrItemModel(
    @c_2("start_time")
    val startTime: Long? = null,
    @c_2("end_time")
    val endTime: Long? = null,
    @c_2("created_at")
    val createdTime: Long? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("video")
    val videoModel: DvrVideoModel? = null
)
