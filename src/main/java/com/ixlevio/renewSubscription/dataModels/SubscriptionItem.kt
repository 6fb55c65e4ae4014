/*
 * Models one subscription product as Gson reads it, including its nested product configurations
 * and addon lists.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
/**
 * Each field defaults to null, so any key missing from the JSON stays null; list entries may also
 * be null and need checks.
 */
data class SubscriptionItem(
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
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("product_configs")
    val productConfigs: List<ProductConfigs?>? = null,
    @SerializedName("addons")
    val addons: List<Addons?>? = null
)
