/*
 * Holds the fields of a payment request that Gson maps to JSON under snake_case keys; every
 * property is nullable and defaults to null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class PaymentRequestBody(
        @SerializedName("amount")
        val amount: Int? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("reference_id")
        val referenceId: String? = null,
        @SerializedName("expire_by")
        val expireBy: Int? = null,
        @SerializedName("callback_url")
        val callbackUrl: String? = null,
        @SerializedName("callback_method")
        val callbackMethod: String? = null
)
