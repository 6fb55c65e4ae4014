/*
 * Wraps a nullable success flag and a BillingProfileModelResponse payload; both are var, so
 * callers can reassign them.
 */
package com.ixlevio.renewSubscription.dataModels

data class MapBillingProfileAccountResponse(
    var success: Boolean? = null,
    var data: BillingProfileModelResponse? = null
)
