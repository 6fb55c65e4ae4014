/*
 * Gson maps a dashboard JSON payload with the keys cards, banners and show_static_banners onto
 * this class.
 */
package com.ixlevio.landing.dashboard.model.performance

import app.performance.model.PerformanceAssetModel
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import com.google.gson.annotations.SerializedName
/**
 * The cards hold PerformanceAssetModel entries, and the banners reuse BannerResponse from the
 * landing dashboard model.
 */
data class DashboardDynamicCardsModel constructor(
    @field:SerializedName("cards")
    val assetModelList: List<PerformanceAssetModel>,

    @field:SerializedName("banners")
    val bannersList: List<BannerResponse>,

    @field:SerializedName("show_static_banners")
    val showStaticBanners: Boolean
)
