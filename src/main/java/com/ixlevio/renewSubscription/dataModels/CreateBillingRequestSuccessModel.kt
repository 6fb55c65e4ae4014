package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2

/**
 * The id here is a String, whereas DeviceAssetData holds an Int id.
 */
data class CreateBillingRequestSuccessModel(
    @c_2("id")
    val id: String? = null
)
