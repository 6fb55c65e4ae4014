package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as JsonField
/**
 * The list defaults to null, not empty, so callers must null-check it.
 */
data class PricingList(@JsonField("pricing") val pricingList: List<Pricing>? = null)
