/*
 * Wraps the purchase and customer-care data with a success flag, and either one stays null when
 * its JSON key is missing.
 */
package com.ixlevio.newNavigation.landing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmazonLinkAndCustomerCareNumberResponseModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val amazonLinkAndCustomerCareNumberData: AmazonLinkAndCustomerCareNumberData? = null
)
