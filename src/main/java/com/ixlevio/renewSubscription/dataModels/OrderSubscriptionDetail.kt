/*
 * Carries one subscription's asset type and id plus validity and expiry timestamps, all nullable
 * so that missing keys parse to null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderSubscriptionDetail(
    @SerializedName("asset_type") val assetType: String? = null,
    @SerializedName("asset_id") val assetId: String? = null,
    @SerializedName("validity_date") val validity: Long? = null,
    @SerializedName("expiry_date") val expiryData: Long? = null,
    var number: String? = null
)
