package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * success and data are independently nullable. Check data for null even when success is set.
 */
@Keep
data class EntityBrandingResponse constructor(
    @field:JsonField("success")
    val success: Boolean? = null,
    @field:JsonField("data")
    val data: EntityBrandingDetailModel? = null,
)
