/*
 * Gson model with a banner URL, a Components list and a RequestDemoCtaModel; no defaults, so
 * absent keys give null.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName
data class VehicleEmptyStateModel(

    @SerializedName("banner_url")
    val bannerUrl: String?,

    @SerializedName("components")
    val components: List<Components>?,

    @SerializedName("cta")
    val requestCta: RequestDemoCtaModel?
)
