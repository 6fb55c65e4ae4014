package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Carries the same tags as OrderDetailData, plus id and payment_link_url. Every field defaults to
 * null.
 */
@Keep
data class OrderDetailModel(
    @c_2("id")
    val orderId: Int? = null,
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
    @c_2("payment_link_url")
    val paymentLinkUrl: String? = null
)
