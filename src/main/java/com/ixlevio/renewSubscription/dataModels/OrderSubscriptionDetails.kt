/*
 * Describes one subscription line as Gson parses it: numeric dates, the attached asset, a duration
 * with its unit, an action string and a nested LineItem.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName

/**
 * start_date is read as Int while the other dates are Long, so its JSON value must fit in 32 bits
 * or Gson fails to parse the object.
 */
data class OrderSubscriptionDetails(
    @SerializedName("start_date") val startDate: Int? = null,
    @SerializedName("expiry_date") val expiryDate: Long? = null,
    @SerializedName("validity_date") val validityDate: Long? = null,
    @SerializedName("asset_attached_at") val assetAttachedAt: Long? = null,
    @SerializedName("asset_type") val assetType: String? = null,
    @SerializedName("asset_id") val assetId: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("duration_unit") val durationUnit: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("line_item") val lineItem: LineItem? = null
)
