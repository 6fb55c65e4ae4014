/*
 * Wraps a branding result: a success flag plus an EntityBrandingDetailModel under the data key,
 * both nullable.
 */
package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class EntityBrandingResponse constructor(
    @field:SerializedName("success")
    val success: Boolean? = null,
    @field:SerializedName("data")
    val data: EntityBrandingDetailModel? = null,
)
