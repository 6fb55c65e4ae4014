/*
 * Gson reads a marketplace card from JSON: its type, title, text, icon URL, search placeholder and
 * a nested RequestDemoCtaModel call to action, each nullable.
 */
package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName

data class DashboardMarketPlaceCardResponse(
    @field:SerializedName("type")
    var marketPlaceCardType: Int? = null,
    @field:SerializedName("title")
    var marketPlaceCardTitle: String? = null,
    @field:SerializedName("text")
    var marketPlaceCardSubTitle: String? = null,
    @field:SerializedName("icon_url")
    var marketPlaceCardIcon: String? = null,
    @field:SerializedName("search_placeholder")
    var marketPlaceCardSearchPlaceHolder: String? = null,
    @field:SerializedName("cta")
    var marketPlaceCardCta: RequestDemoCtaModel? = null
)
