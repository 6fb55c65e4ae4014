/*
 * Holds one Gson-parsed page of renewal subscription items with its status flag and pagination,
 * and absent JSON fields stay null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenewalSubscriptionItemDataModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: List<RenewalSubscriptionItemInfo>? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
