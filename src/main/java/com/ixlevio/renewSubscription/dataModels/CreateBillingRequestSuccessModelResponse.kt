package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2

/**
 * A true success does not by itself make data non-null.
 */
data class CreateBillingRequestSuccessModelResponse(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("data")
    val data: CreateBillingRequestSuccessModel? = null
)
