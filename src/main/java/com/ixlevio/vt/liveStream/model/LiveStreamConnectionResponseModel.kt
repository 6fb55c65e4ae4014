package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import q6.c_2

/**
 * liveStreamConnectionData defaults to null, so callers must check it before reading fields.
 */
@Keep
data class LiveStreamConnectionResponseModel(
    @c_2("response")
    var liveStreamConnectionData: LiveStreamConnectionData? = null
)
