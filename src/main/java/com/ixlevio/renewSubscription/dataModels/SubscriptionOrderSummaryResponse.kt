/*
 * Wraps an order summary response as a status flag plus the order data, each null when absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionOrderSummaryResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: SubscriptionOrderSummaryDataModel? = null,
)
