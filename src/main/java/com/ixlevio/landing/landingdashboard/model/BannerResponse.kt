/*
 * Describes one banner parsed by Gson from the keys image_path, deep_link, name and id; every
 * field may be null.
 */
package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class BannerResponse constructor(
    @field:SerializedName("image_path")
    val imagePath: String? = null,

    @field:SerializedName("deep_link")
    val deepLink: String? = null,

    @field:SerializedName("name")
    val bannerName: String? = null,
    @field:SerializedName("id")
    val id: Long? = null
)
