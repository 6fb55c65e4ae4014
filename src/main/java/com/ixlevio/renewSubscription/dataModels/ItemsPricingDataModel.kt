/*
 * Pricing response with a status flag and a pricing list, which Gson maps from the status and data
 * keys.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemsPricingDataModel(
	@SerializedName("status")
    val status: Boolean? = null,
	@SerializedName("data")
    val data: PricingList? = null
)
