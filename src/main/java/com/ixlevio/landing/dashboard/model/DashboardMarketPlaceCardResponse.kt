package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Shares RequestDemoCtaModel with the benefits card; every field, including the card type,
 * defaults to null.
 */
data class DashboardMarketPlaceCardResponse(
    @field:c_2("type")
    var marketPlaceCardType: Int? = null,
    @field:c_2("title")
    var marketPlaceCardTitle: String? = null,
    @field:c_2("text")
    var marketPlaceCardSubTitle: String? = null,
    @field:c_2("icon_url")
    var marketPlaceCardIcon: String? = null,
    @field:c_2("search_placeholder")
    var marketPlaceCardSearchPlaceHolder: String? = null,
    @field:c_2("cta")
    var marketPlaceCardCta: RequestDemoCtaModel? = null
)
