/*
 * Describes one entry of an order's line_items array, as Gson parses it.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Quantity, price and amount are Int here, unlike the Double amounts in OrderDetailData; amount
 * fills totalAmount, and missing keys stay null.
 */
@Keep
data class OrderDetailLineItem(
    @SerializedName("item")
    val lineDetailItem: LineDetailItem? = null,
    @SerializedName("additional_details")
    val lineItemAdditionalDetails: LineItemAdditionalDetails? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("amount")
    val totalAmount: Int? = null,
    @SerializedName("item_addon_details")
    val itemAddonDetailsList: List<ItemAddOnDetails>? = null
)
