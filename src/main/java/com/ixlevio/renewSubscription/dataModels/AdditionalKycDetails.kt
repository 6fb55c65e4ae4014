/*
 * Gson-mapped title and placeholder text for one extra KYC input field, both nullable.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class AdditionalKycDetails(
    @SerializedName("title")
    val kycFieldTitle: String? = null,
    @SerializedName("placeholder")
    val kycFieldHint: String? = null)
