package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * Defaults to null, so callers must tell null apart from an empty list.
 */
data class BillingProfileModel(
    @c_2("billing_profiles")
    val billingProfileList: List<BillingAddressModel>? = null
)
