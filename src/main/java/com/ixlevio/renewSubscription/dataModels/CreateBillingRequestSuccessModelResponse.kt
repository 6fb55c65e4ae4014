/*
 * Response for creating a billing request, pairing a success flag with a
 * CreateBillingRequestSuccessModel read from the data key.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName

data class CreateBillingRequestSuccessModelResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: CreateBillingRequestSuccessModel? = null
)
