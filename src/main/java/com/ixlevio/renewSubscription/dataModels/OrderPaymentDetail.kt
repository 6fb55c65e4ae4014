/*
 * Holds one order's payment record, including its payment links, as Gson parses it from JSON; any
 * key missing from the JSON leaves its property null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderPaymentDetail(
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("amount") val transactionAmount: Long? = null,
    @SerializedName("payment_mode") val paymentMode: String? = null,
    @SerializedName("proof_file_name_url")
    val receiptDownloadUrl: String? = null,
    @SerializedName("payment_links") val paymentLinks: List<PaymentLinks>? = null,
)
