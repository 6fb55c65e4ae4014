package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * liveStreamConnectionData defaults to null, so callers must check it before reading fields.
 */
@Keep
data class LiveStreamConnectionResponseModel(
    @c_2("response")
    var liveStreamConnectionData: LiveStreamConnectionData? = null
)
