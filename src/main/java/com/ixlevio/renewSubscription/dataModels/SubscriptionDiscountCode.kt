package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Unlike the other fields, isDefaultDurationItem has no key annotation, starts false and stays
 * mutable.
 */
@Keep
data class SubscriptionDiscountCode(
        @c_2("value") val discountValue: Int? = null,
        @c_2("code") val discountCode: String? = null,
        @c_2("description") val description: String? = null,
        @c_2("duration_unit") val durationUnit: String? = null,
        @c_2("minimum_duration_value") val minimumDurationValue: Int? = null,
        var isDefaultDurationItem: Boolean = false
)
