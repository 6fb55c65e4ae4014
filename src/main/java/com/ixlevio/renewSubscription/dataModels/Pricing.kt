package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as JsonField
/**
 * amount is a Float here, unlike the Int amount in the payment bodies.
 */
data class Pricing(@JsonField("item_code") val itemCode: String? = null,
                   @JsonField("amount") val amount: Float? = null,
                   @JsonField("currency") val currency: String? = null)
