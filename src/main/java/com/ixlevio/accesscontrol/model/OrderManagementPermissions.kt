package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Order management permissions
 * @param orders permission for orders
 * @param manageSubscriptions permission to manage subscriptions
 */
data class OrderManagementPermissions(
    @JsonField("orders") val orders: Boolean? = false,
    @JsonField("manage_subscriptions") val manageSubscriptions: Boolean? = false
)
