/*
 * Holds the response's "subscriptions" list, which is null when that key is missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnsData(
    @SerializedName("subscriptions")
    val subscriptionDataList: List<SubscriptionAddOnsData>? = null
)
