package com.ixlevio.documents.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class DocumentEmptyStateModel(
    @field:c_2("banner_url") val bannerUrl: String? = null,
    @field:c_2("video_url") val videoUrl: String? = null,
    @field:c_2("start_ms") val startMs: Int? = null
)
