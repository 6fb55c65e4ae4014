/*
 * Holds extra details for a line item read from JSON: a duration and a validity, each an integer
 * with its own unit string, plus renewal and asset ids.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Keep stops the shrinker from renaming or removing this class and its fields.
 */
@Keep
data class LineItemAdditionalDetails(
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("duration_unit") val durationUnit: String? = null,
    @SerializedName("renewal_ids") val renewalIds: List<Long>? = null,
    @SerializedName("validity") val validity: Int? = null,
    @SerializedName("validity_unit") val validityUnit: String? = null,
    @SerializedName("asset_ids") val assetIds:List<String>? = null,
    @SerializedName("asset_type") val assetType:String? = null
)
