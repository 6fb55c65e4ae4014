package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Link elements are non-null, but the link list and every field may be null.
 */
@Keep
data class SubscriptionOrderPayment(
    @c_2("id")
    val id: Int? = null,
    @c_2("unique_id")
    val uniqueId: String? = null,
    @c_2("payment_mode")
    val paymentMode: String? = null,
    @c_2("amount")
    val amount: Double? = null,
    @c_2("payment_links")
    val paymentLinks: List<PaymentLink>? = null
)
