/*
 * Maps a lookup payload whose snake_case keys Gson matches through the SerializedName annotations,
 * with every field left null when absent.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields.
 */
@Keep
data class VTLookupData(
    @SerializedName("video_format") val videoFormat: List<LookupValueObject>? = null,
    @SerializedName("resolutions") val resolutions: List<LookupValueObject>? = null,
    @SerializedName("video_status") val videoStatus: VideoStatusData? = null,
    @SerializedName("livestream_status") val liveStreamStatus: LiveStreamStatusData? = null

)
