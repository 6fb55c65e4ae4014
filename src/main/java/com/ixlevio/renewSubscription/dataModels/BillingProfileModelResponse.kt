package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * Holds a single BillingProfileMapModel, unlike the list form in BillingProfileModel.
 */
data class BillingProfileModelResponse(
    @c_2("billing_profile")
    val billingProfile: BillingProfileMapModel? = null
)
