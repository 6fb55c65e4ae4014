/*
 * Holds the list Gson reads from the "discount_codes" JSON field; it is null when absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SubscriptionDiscountData(
    @SerializedName("discount_codes")
    val discountCodesList: List<SubscriptionDiscountCode?>? = null
)
