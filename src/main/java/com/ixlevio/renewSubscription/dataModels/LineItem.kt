package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * price, amount and discount are Float while basePrice is Double; productType alone is var and may
 * change after construction.
 */
data class LineItem(
    @c_2("id") val id: Int?=null,
    @c_2("unique_id") val uniqueId: String? = null,
    @c_2("item") val item: SubscriptionItem? = null,
    @c_2("quantity") val quantity: Int? = null,
    @c_2("price") val price: Float? = null,
    @c_2("amount") val amount: Float? = null,
    @c_2("discount") val discount: Float? = null,
    @c_2("order_id") val orderId: Int? = null,
    @c_2("additional_details") val additionalDetails: AdditionalDetails? = null,
    @c_2("item_addon_ids") val itemAddonIds: List<Int>? = null,
    @c_2("base_price") val basePrice: Double? = null,
    @c_2("product_type") var productType : String? = null,
    @c_2("total_amount") val totalAmount: Float? = null,
    @c_2("source_type") val sourceType: String? = null
)
