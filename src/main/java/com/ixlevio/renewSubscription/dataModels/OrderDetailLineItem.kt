package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * price and amount are Int here, while the order totals in OrderDetailData are Double, so convert
 * before comparing them.
 */
@Keep
data class OrderDetailLineItem(
    @c_2("item")
    val lineDetailItem: LineDetailItem? = null,
    @c_2("additional_details")
    val lineItemAdditionalDetails: LineItemAdditionalDetails? = null,
    @c_2("quantity")
    val quantity: Int? = null,
    @c_2("price")
    val price: Int? = null,
    @c_2("amount")
    val totalAmount: Int? = null,
    @c_2("item_addon_details")
    val itemAddonDetailsList: List<ItemAddOnDetails>? = null
)
