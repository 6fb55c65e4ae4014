package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Defaults to null rather than an empty list, so callers must handle both.
 */
@Keep
data class AllowedOrderFilters(
    @c_2("my_orders")
    val filterList: List<String>? = null,
)
