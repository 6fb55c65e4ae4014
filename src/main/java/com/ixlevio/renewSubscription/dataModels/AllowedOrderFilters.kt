/*
 * Holds the allowed order filter strings, read from the JSON key my_orders.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AllowedOrderFilters(
    @SerializedName("my_orders")
    val filterList: List<String>? = null,
)
