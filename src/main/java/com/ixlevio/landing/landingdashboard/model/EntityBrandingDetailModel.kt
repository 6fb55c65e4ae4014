/*
 * Describes an entity's branding through nullable id, name, emoji_unicode and logo fields, each
 * mapped from the JSON key of the same name.
 */
package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class EntityBrandingDetailModel constructor(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("emoji_unicode")
    val emoji_unicode: String? = null,
    @field:SerializedName("logo")
    val logo: String? = null,
)
