package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields may be null; null differs from false or an empty list.
 */
data class SubscriptionEntityListResponse(
    @c_2("success")
    val isSuccess: Boolean? = null,
    @c_2("results")
    val entityResultList: List<EntityListDataModel>? = null
)
