/*
 * Gson model for a request result, where the data key fills successMessage.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
data class RequestSuccessDataResponse(
    @SerializedName("success")
    val success: String?,
    @SerializedName("data")
    val successMessage: String?,
)
