/*
 * Gson model holding a banner URL, a video URL and a start_ms value; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.ixlevio.documents.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DocumentEmptyStateModel(
    @field:SerializedName("banner_url") val bannerUrl: String? = null,
    @field:SerializedName("video_url") val videoUrl: String? = null,
    @field:SerializedName("start_ms") val startMs: Int? = null
)
