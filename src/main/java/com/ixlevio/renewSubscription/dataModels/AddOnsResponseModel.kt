/*
 * Add-on response envelope: the JSON "status" is read into success, and the payload is read from
 * "data".
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnsResponseModel(
    @SerializedName("status")
    val success: Boolean? = null,
    @SerializedName("data")
    val addOnsData: AddOnsData? = null
)
