/*
 * Gson model that wraps one billing_profile JSON object, which stays null when the key is absent.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class BillingProfileModelResponse(
    @SerializedName("billing_profile")
    val billingProfile: BillingProfileMapModel? = null
)
