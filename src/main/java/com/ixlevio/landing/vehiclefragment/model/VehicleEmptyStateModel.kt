package com.ixlevio.landing.vehiclefragment.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName as JsonField
/**
 * There are no defaults, so all three must be passed, each possibly null.
 */
data class VehicleEmptyStateModel(

    @JsonField("banner_url")
    val bannerUrl: String?,

    @JsonField("components")
    val components: List<Components>?,

    @JsonField("cta")
    val requestCta: RequestDemoCtaModel?
)
