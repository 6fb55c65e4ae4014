package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * The emoji_unicode property keeps the JSON key's snake_case spelling. Every field defaults to
 * null.
 */
@Keep
data class EntityBrandingDetailModel constructor(
    @field:JsonField("id")
    val id: Int? = null,
    @field:JsonField("name")
    val name: String? = null,
    @field:JsonField("emoji_unicode")
    val emoji_unicode: String? = null,
    @field:JsonField("logo")
    val logo: String? = null,
)
