/*
 * Carries the parameters of a DVR request, which Gson writes under the snake_case keys named
 * below.
 */
package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isEpoch defaults to true rather than null, so Gson still writes is_epoch as true when a caller
 * does not set it.
 */
@Keep
data class DvrRequestModel(
    @SerializedName("format")
    val format: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("is_epoch")
    val isEpoch: Boolean? = true
)
