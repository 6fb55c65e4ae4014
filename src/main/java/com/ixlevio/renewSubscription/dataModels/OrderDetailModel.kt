/*
 * Sums up an order as Gson parses it: its id, type, timestamps, statuses and an optional payment
 * link URL.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Unlike OrderDetailData, it carries the id and payment link but no line items, payments or
 * amounts.
 */
@Keep
data class OrderDetailModel(
    @SerializedName("id")
    val orderId: Int? = null,
    @SerializedName("order_type")
    val orderType: String? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("status")
    val orderStatus: String? = null,
    @SerializedName("payment_status")
    val paymentStatus: String? = null,
    @SerializedName("payment_link_url")
    val paymentLinkUrl: String? = null
)
