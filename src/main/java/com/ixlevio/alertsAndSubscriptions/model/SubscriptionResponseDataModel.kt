package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so a missing success flag is neither true nor false.
 */
data class SubscriptionResponseDataModel(
    @c_2("success") val isSuccess: Boolean? = null,
    @c_2("data") var subscriptionData: SubscriptionData? = null
)
