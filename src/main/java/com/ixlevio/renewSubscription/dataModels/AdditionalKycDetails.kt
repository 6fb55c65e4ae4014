package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * Both fields default to null, so a missing title or hint must be handled.
 */
data class AdditionalKycDetails(
    @c_2("title")
    val kycFieldTitle: String? = null,
    @c_2("placeholder")
    val kycFieldHint: String? = null)
