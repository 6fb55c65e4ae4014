/*
 * Describes one payment on a subscription order, with its amount, payment mode and payment links,
 * as read by Gson.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * A missing amount stays null rather than zero, since the field is a nullable Double.
 */
@Keep
data class SubscriptionOrderPayment(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("payment_mode")
    val paymentMode: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("payment_links")
    val paymentLinks: List<PaymentLink>? = null
)
