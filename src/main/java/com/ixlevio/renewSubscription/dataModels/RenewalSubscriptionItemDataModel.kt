package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so callers must handle an absent list or pagination.
 */
@Keep
data class RenewalSubscriptionItemDataModel(
    @c_2("status")
    val status: Boolean? = null,
    @c_2("data")
    val data: List<RenewalSubscriptionItemInfo>? = null,
    @c_2("pagination")
    val pagination: Pagination? = null
)
