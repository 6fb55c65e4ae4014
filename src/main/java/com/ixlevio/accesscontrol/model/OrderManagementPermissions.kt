package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Order management permissions
 * @param orders permission for orders
 * @param manageSubscriptions permission to manage subscriptions
 */
data class OrderManagementPermissions(
    @SerializedName("orders") val orders: Boolean? = false,
    @SerializedName("manage_subscriptions") val manageSubscriptions: Boolean? = false
)
