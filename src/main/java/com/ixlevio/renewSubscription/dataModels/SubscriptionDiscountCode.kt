/*
 * Gson-mapped discount code with its value, description and a minimum duration given as a number
 * plus a unit. isDefaultDurationItem starts false and has no serialized name.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SubscriptionDiscountCode(
        @SerializedName("value") val discountValue: Int? = null,
        @SerializedName("code") val discountCode: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("duration_unit") val durationUnit: String? = null,
        @SerializedName("minimum_duration_value") val minimumDurationValue: Int? = null,
        var isDefaultDurationItem: Boolean = false
)
