/*
 * Wraps a paged subscription list response: a status flag, one page of subscription entries and
 * its pagination details.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionListDataModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: List<SubscriptionData?>? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
