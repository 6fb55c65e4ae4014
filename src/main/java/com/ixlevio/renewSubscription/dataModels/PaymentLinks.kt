package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Both the receipt time and the transaction id may be null.
 */
@Keep
data class PaymentLinks(
    @c_2("payment_received_at")
    val paymentReceivedAt: Long? = null,
    @c_2("transaction_id")
    val transactionId: String? = null
)
