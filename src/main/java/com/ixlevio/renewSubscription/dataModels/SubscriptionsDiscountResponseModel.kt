/*
 * Wraps a discount response: JSON "status" fills success and "data" fills
 * subscriptionDiscountData, each null when missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionsDiscountResponseModel(
    @SerializedName("status")
    val success: Boolean? = null,
    @SerializedName("data")
    val subscriptionDiscountData: SubscriptionDiscountData? = null,
)
