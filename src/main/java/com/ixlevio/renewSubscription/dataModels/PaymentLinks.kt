/*
 * Maps JSON payment details: when payment was received, as a Long value, and the transaction id,
 * both nullable.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class PaymentLinks(
    @SerializedName("payment_received_at")
    val paymentReceivedAt: Long? = null,
    @SerializedName("transaction_id")
    val transactionId: String? = null
)
