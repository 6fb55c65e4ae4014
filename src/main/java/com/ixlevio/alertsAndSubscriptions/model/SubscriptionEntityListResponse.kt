/*
 * Wraps a list response with a success flag and the entity results, either of which may be null.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionEntityListResponse(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("results")
    val entityResultList: List<EntityListDataModel>? = null
)
