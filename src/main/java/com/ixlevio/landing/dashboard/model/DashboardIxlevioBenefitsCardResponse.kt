package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null; an absent benefits list or CTA stays null rather than empty.
 */
data class DashboardIxlevioBenefitsCardResponse(
    @field:c_2("title")
    var infoCardTitle: String? = null,
    @field:c_2("video_url")
    var infoCardVideoUrl: String? = null,
    @field:c_2("video_start_ms")
    var videoCoverImageFrameMs: Int? = null,
    @field:c_2("components")
    var infoCardBenefitsList: List<IxlevioBenefitsItem>? = null,
    @field:c_2("cta")
    var requestCta: RequestDemoCtaModel? = null
)
