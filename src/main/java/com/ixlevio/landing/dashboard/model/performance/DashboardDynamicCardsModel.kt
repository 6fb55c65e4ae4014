package com.ixlevio.landing.dashboard.model.performance

import app.performance.model.PerformanceAssetModel
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Unlike BannerListResponse, every field here is non-null with no default. The "cards", "banners"
 * and "show_static_banners" values must all be supplied.
 */
data class DashboardDynamicCardsModel constructor(
    @field:JsonField("cards")
    val assetModelList: List<PerformanceAssetModel>,

    @field:JsonField("banners")
    val bannersList: List<BannerResponse>,

    @field:JsonField("show_static_banners")
    val showStaticBanners: Boolean
)
