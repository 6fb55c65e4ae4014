package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Status, the data list, its entries and pagination may each be null.
 */
@Keep
data class SubscriptionListDataModel(
    @c_2("status")
    val status: Boolean? = null,
    @c_2("data")
    val data: List<SubscriptionData?>? = null,
    @c_2("pagination")
    val pagination: Pagination? = null
)
