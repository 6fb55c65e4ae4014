package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class PaymentRequestBody(
        @JsonField("amount")
        val amount: Int? = null,
        @JsonField("currency")
        val currency: String? = null,
        @JsonField("reference_id")
        val referenceId: String? = null,
        @JsonField("expire_by")
        val expireBy: Int? = null,
        @JsonField("callback_url")
        val callbackUrl: String? = null,
        @JsonField("callback_method")
        val callbackMethod: String? = null
)
