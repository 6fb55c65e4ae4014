package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both the payload and the status flag may be null, so check each.
 */
@Keep
data class OrderDetailResponseModel(
    @c_2("data")
    val orderDetailData: OrderDetailData? = null,
    @c_2("status")
    val status: Boolean? = null
)
