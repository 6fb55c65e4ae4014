/*
 * Carries one recorded DVR item decoded by Gson, with the nested video object parsed into a
 * DvrVideoModel.
 */
package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent JSON keys leave fields null;
 * created_at fills createdTime.
 */
@Keep
data class DvrItemModel(
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null,
    @SerializedName("created_at")
    val createdTime: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("video")
    val videoModel: DvrVideoModel? = null
)
