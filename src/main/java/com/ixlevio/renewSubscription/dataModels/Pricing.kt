/*
 * One price entry, an item code with amount and currency, each nullable, read by Gson.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class Pricing(@SerializedName("item_code") val itemCode: String? = null,
                   @SerializedName("amount") val amount: Float? = null,
                   @SerializedName("currency") val currency: String? = null)
