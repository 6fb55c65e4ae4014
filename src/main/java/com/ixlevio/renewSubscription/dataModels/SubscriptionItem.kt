package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * All fields, including both lists and their elements, are nullable; callers must check before
 * use.
 */
data class SubscriptionItem(
    @c_2("id")
    val id: Int? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("code")
    val code: String? = null,
    @c_2("vendor")
    val vendor: String? = null,
    @c_2("active")
    val active: Boolean? = null,
    @c_2("product_type")
    val productType: String? = null,
    @c_2("product_configs")
    val productConfigs: List<ProductConfigs?>? = null,
    @c_2("addons")
    val addons: List<Addons?>? = null
)
