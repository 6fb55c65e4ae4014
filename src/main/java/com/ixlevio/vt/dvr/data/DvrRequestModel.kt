package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * isEpoch defaults to true, not null, so omitting it still sends true.
 */
@Keep
data class DvrRequestModel(
    @c_2("format")
    val format: String? = null,
    @c_2("resolution")
    val resolution: String? = null,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("start_time")
    val startTime: Long? = null,
    @c_2("is_epoch")
    val isEpoch: Boolean? = true
)
