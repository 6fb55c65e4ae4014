/*
 * Gson model of optional renewal settings: a renew flag, a duration with its unit, renewal ids,
 * subscription ids whose elements may be null, and an auto_selective_days flag; every field
 * defaults to null.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName

data class AdditionalDetails(
    @SerializedName("renew") val renew: Boolean? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("renewal_ids") val renewalIds: List<Int>? = null,
    @SerializedName("duration_unit") val durationUnit: String? = null,
    @SerializedName("auto_selective_days") val autoSelectiveDays: Boolean? = null,
    @SerializedName("subscription_ids") val subscriptionIdList: List<Int?>? = null
)
