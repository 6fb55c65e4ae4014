/*
 * Maps a JSON response with a status flag, a "data" list and pagination totals.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields default to null, so absent JSON keys stay null.
 */
@Keep
data class OrderSubscriptionsResponseModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val orderSubscriptionsList: List<OrderSubscriptionsData>? = null,
    @SerializedName("pagination")
    val paginationData: PaginationData? = null
)
