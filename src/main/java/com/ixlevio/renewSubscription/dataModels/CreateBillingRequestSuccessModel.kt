/*
 * Gson model holding the string id returned after a billing request is created.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName

data class CreateBillingRequestSuccessModel(
    @SerializedName("id")
    val id: String? = null
)
