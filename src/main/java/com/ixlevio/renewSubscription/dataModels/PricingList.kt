package com.ixlevio.renewSubscription.dataModels

import json.JsonField

/**
 * The list defaults to null, not empty, so callers must null-check it.
 */
data class PricingList(@JsonField("pricing") val pricingList: List<Pricing>? = null)
