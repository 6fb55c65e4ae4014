package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * renewalIds are Long while assetIds are String; every field defaults to null.
 */
@Keep
data class LineItemAdditionalDetails(
    @c_2("duration") val duration: Int? = null,
    @c_2("duration_unit") val durationUnit: String? = null,
    @c_2("renewal_ids") val renewalIds: List<Long>? = null,
    @c_2("validity") val validity: Int? = null,
    @c_2("validity_unit") val validityUnit: String? = null,
    @c_2("asset_ids") val assetIds:List<String>? = null,
    @c_2("asset_type") val assetType:String? = null
)
