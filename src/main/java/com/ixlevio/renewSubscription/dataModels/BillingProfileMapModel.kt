/*
 * Holds one client id, mapped to and from the JSON key client_id.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class BillingProfileMapModel(
    @SerializedName("client_id")
    val clientId: String? = null
)
