/*
 * Models one order line read from JSON. Each property is mapped to a snake_case key by
 * SerializedName and defaults to null, so a key missing from the JSON leaves that property null.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
/**
 * Price, amount, discount and totalAmount are Float, while basePrice is Double. productType is the
 * only var, so it can be reassigned after parsing.
 */
data class LineItem(
    @SerializedName("id") val id: Int?=null,
    @SerializedName("unique_id") val uniqueId: String? = null,
    @SerializedName("item") val item: SubscriptionItem? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("price") val price: Float? = null,
    @SerializedName("amount") val amount: Float? = null,
    @SerializedName("discount") val discount: Float? = null,
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("additional_details") val additionalDetails: AdditionalDetails? = null,
    @SerializedName("item_addon_ids") val itemAddonIds: List<Int>? = null,
    @SerializedName("base_price") val basePrice: Double? = null,
    @SerializedName("product_type") var productType : String? = null,
    @SerializedName("total_amount") val totalAmount: Float? = null,
    @SerializedName("source_type") val sourceType: String? = null
)
