/*
 * Gson-mapped response holding the success flag and a reassignable data payload, each null when
 * absent.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionResponseDataModel(
    @SerializedName("success") val isSuccess: Boolean? = null,
    @SerializedName("data") var subscriptionData: SubscriptionData? = null
)
