package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * All four fields are nullable. The JSON key "name" maps to bannerName, and "id" is held as Long.
 */
@Keep
data class BannerResponse constructor(
    @field:JsonField("image_path")
    val imagePath: String? = null,

    @field:JsonField("deep_link")
    val deepLink: String? = null,

    @field:JsonField("name")
    val bannerName: String? = null,
    @field:JsonField("id")
    val id: Long? = null
)
