package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class PaymentResponseBody (
        @JsonField("id")
        val id: String? = null,
        @JsonField("amount")
        val amount: Int? = null,
        @JsonField("currency")
        val currency: String? = null,
        @JsonField("payment_link")
        val paymentLink: String? = null,
        @JsonField("reference_id")
        val referenceId: String? = null,
        @JsonField("status")
        val status: String? = null,
        @JsonField("expire_by")
        val expireBy: Int? = null,
        @JsonField("expired_at")
        val expiredAt: Int? = null,
        @JsonField("cancelled_at")
        val cancelledAt: Int? = null
)
