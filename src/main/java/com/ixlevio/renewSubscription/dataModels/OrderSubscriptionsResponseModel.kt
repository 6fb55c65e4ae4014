package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so callers must null-check status and the list.
 */
@Keep
data class OrderSubscriptionsResponseModel(
    @c_2("status")
    val status: Boolean? = null,
    @c_2("data")
    val orderSubscriptionsList: List<OrderSubscriptionsData>? = null,
    @c_2("pagination")
    val paginationData: PaginationData? = null
)
