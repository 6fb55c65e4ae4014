/*
 * Describes one renewal subscription product as Gson reads it, with every field nullable and null
 * when the JSON omits it. Quantity and base price arrive as strings while the rate and timestamps
 * are Ints, so callers must parse or convert them themselves.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class RenewalSubscriptionItemInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("vendor")
    val vendor: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("available_quantity")
    val availableQuantity: String? = null,
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("default_rate")
    val defaultRate: Int? = null,
    @SerializedName("minimum_base_price")
    val minimumBasePrice: String? = null,
    @SerializedName("created_at")
    val createdAt: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: Int? = null,
    @SerializedName("product_configs")
    val productConfigs: List<ProductConfigs>? = null,
)
