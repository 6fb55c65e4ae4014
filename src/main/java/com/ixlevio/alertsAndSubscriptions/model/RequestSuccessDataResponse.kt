package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Unlike sibling models, neither field has a default, so both must be supplied.
 */
data class RequestSuccessDataResponse(
    @JsonField("success")
    val success: String?,
    @JsonField("data")
    val successMessage: String?,
)
