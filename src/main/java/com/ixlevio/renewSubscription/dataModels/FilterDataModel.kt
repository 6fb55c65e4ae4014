/*
 * Gson model that exposes the allowed_status JSON object as allowedOrderFilters, which is null
 * when the key is absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class FilterDataModel(
    @SerializedName("allowed_status")
    val allowedOrderFilters: AllowedOrderFilters? = null
)
