/*
 * Holds a success flag and one BillingAddressModel, matched to JSON keys by property name.
 */
package com.ixlevio.renewSubscription.dataModels

data class BillingProfileZohoMappingResponseModel(
    var success: Boolean? = null,
    var data: BillingAddressModel? = null
)
