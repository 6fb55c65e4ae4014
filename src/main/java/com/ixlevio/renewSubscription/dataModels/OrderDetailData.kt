/*
 * Holds one order's details as Gson parses them from JSON, including its payments and line items;
 * OrderDetailResponseModel carries it under the data key.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Every field defaults to null, so a key missing from the JSON stays null; note that total_amount
 * fills netAmount while gross_amount fills totalAmount.
 */
@Keep
data class OrderDetailData(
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
    @SerializedName("payments")
    val orderPaymentDetail: List<OrderPaymentDetail>? = null,
    @SerializedName("line_items")
    val lineItemList: List<OrderDetailLineItem>? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("total_amount")
    val netAmount: Double? = null,
    @SerializedName("gross_amount")
    val totalAmount: Double? = null,
    @SerializedName("total_discount")
    val totalDiscount: Double? = null
)
