package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * clientId is held as a String, not a number, and may be null.
 */
data class BillingProfileMapModel(
    @c_2("client_id")
    val clientId: String? = null
)
