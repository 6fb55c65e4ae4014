/*
 * Wraps a banners JSON array and the show_static_banners flag; both fields are nullable and
 * default to null.
 */
package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class BannerListResponse constructor(
    @field:SerializedName("banners")
    val bannerList: List<BannerResponse>? = null,

    @field:SerializedName("show_static_banners")
    val showStaticBanners: Boolean? = null
)
