/*
 * Carries a payment response parsed by Gson, mapping snake_case keys such as payment_link onto
 * camelCase properties. Every property is nullable with a null default, so keys absent from the
 * JSON stay null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
/**
 * Kept so shrinking leaves the class and its field names intact for Gson.
 */
@Keep
data class PaymentResponseBody (
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("amount")
        val amount: Int? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("payment_link")
        val paymentLink: String? = null,
        @SerializedName("reference_id")
        val referenceId: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("expire_by")
        val expireBy: Int? = null,
        @SerializedName("expired_at")
        val expiredAt: Int? = null,
        @SerializedName("cancelled_at")
        val cancelledAt: Int? = null
)
