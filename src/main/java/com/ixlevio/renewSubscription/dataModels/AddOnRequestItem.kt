/*
 * Request entry, serialized as product_type and subscription_ids, grouping subscription ids under
 * one product type.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnRequestItem(
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("subscription_ids")
    val subscriptionIds: List<Int>
)
