package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * The single field is nullable; check it before using AllowedOrderFilters.
 */
@Keep
data class FilterDataModel(
    @c_2("allowed_status")
    val allowedOrderFilters: AllowedOrderFilters? = null
)
