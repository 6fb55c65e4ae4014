/*
 * Wraps an order-detail reply: a Boolean status flag, plus the order details under data.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderDetailResponseModel(
    @SerializedName("data")
    val orderDetailData: OrderDetailData? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
