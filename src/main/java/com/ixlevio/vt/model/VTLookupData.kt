package com.ixlevio.vt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every lookup group defaults to null, so callers must handle each absent group.
 */
@Keep
data class VTLookupData(
    @c_2("video_format") val videoFormat: List<LookupValueObject>? = null,
    @c_2("resolutions") val resolutions: List<LookupValueObject>? = null,
    @c_2("video_status") val videoStatus: VideoStatusData? = null,
    @c_2("livestream_status") val liveStreamStatus: LiveStreamStatusData? = null

)
