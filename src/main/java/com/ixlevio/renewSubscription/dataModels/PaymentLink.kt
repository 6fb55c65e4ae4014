package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field defaults to null, so a partial payload still builds and each value needs a null
 * check.
 */
@Keep
data class PaymentLink(
    @c_2("id")
    val id: String? = null,
    @c_2("active")
    val active: Boolean? = null,
    @c_2("unique_id")
    val uniqueId: String? = null,
    @c_2("created_at")
    val createdAt: Long? = null,
    @c_2("created_by")
    val createdBy: String? = null,
    @c_2("updated_at")
    val updatedAt: Long? = null,
    @c_2("updated_by")
    val updatedBy: String? = null,
    @c_2("remote_id")
    val remoteId: String? = null,
    @c_2("reference_id")
    val referenceId: String? = null,
    @c_2("amount")
    val amount: Double? = null,
    @c_2("currency")
    val currency: String? = null,
    @c_2("expiring_at")
    val expiringAt: Long? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("link")
    val link: String? = null,
    @c_2("request_body")
    val paymentRequestBody: PaymentRequestBody? = null,
    @c_2("response_body")
    val paymentResponseBody: PaymentResponseBody? = null
)
