/*
 * Response wrapper: Gson reads the order list from "data" and a Boolean from "status", each null
 * if absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderResponse(
    @SerializedName("data") val orderListData: List<OrderDetailModel>? = null,
    @SerializedName("status") val status: Boolean? = null
)
