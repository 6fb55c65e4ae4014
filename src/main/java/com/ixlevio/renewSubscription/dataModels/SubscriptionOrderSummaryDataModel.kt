/*
 * Holds one subscription order summary parsed by Gson from JSON. Every field is nullable and
 * defaults to null, so any key missing from the payload leaves its field null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionOrderSummaryDataModel(
    @SerializedName("id")
    val orderId: Int? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("franchise_partner_id")
    val franchisePartnerId: String? = null,
    @SerializedName("status")
    val orderStatus: String? = null,
    @SerializedName("line_items")
    val lineItems: ArrayList<LineItem>? = null,
    @SerializedName("total_amount")
    var totalAmount: Float? = null,
    @SerializedName("payments")
    val payments: List<SubscriptionOrderPayment>? = null,
    @SerializedName("skip_pricing_flow")
    val skipPricingFlow: Boolean? = null,
    @SerializedName("discount_code")
    val discountCode: String? = null,
    @SerializedName("total_discount")
    val totalDiscount: Float? = null,
    @SerializedName("client_code")
    var billingProfileClientCode: String? = null,
    @SerializedName("parent_id")
    val parentId: Int? = null,
    @SerializedName("partner_client_code")
    val partnerClientCode: String? = null,
    @SerializedName("apply_credit_notes")
    val applyCreditNotes: Boolean? = null,
)
