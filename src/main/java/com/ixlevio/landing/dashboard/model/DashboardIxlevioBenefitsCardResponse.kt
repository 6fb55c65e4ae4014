/*
 * Gson reads a benefits card from JSON: a title, a video URL with a start offset in milliseconds,
 * a list of IxlevioBenefitsItem entries and a nested RequestDemoCtaModel call to action, all
 * nullable.
 */
package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName

data class DashboardIxlevioBenefitsCardResponse(
    @field:SerializedName("title")
    var infoCardTitle: String? = null,
    @field:SerializedName("video_url")
    var infoCardVideoUrl: String? = null,
    @field:SerializedName("video_start_ms")
    var videoCoverImageFrameMs: Int? = null,
    @field:SerializedName("components")
    var infoCardBenefitsList: List<IxlevioBenefitsItem>? = null,
    @field:SerializedName("cta")
    var requestCta: RequestDemoCtaModel? = null
)
