package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * netAmount is tagged "total_amount" and totalAmount is tagged "gross_amount", so go by the tags,
 * not the names. Every field may be null.
 */
@Keep
data class OrderDetailData(
    @c_2("order_type")
    val orderType: String? = null,
    @c_2("created_at")
    val createdAt: Long? = null,
    @c_2("updated_at")
    val updatedAt: Long? = null,
    @c_2("status")
    val orderStatus: String? = null,
    @c_2("payment_status")
    val paymentStatus: String? = null,
    @c_2("payments")
    val orderPaymentDetail: List<OrderPaymentDetail>? = null,
    @c_2("line_items")
    val lineItemList: List<OrderDetailLineItem>? = null,
    @c_2("currency")
    val currency: String? = null,
    @c_2("total_amount")
    val netAmount: Double? = null,
    @c_2("gross_amount")
    val totalAmount: Double? = null,
    @c_2("total_discount")
    val totalDiscount: Double? = null
)
