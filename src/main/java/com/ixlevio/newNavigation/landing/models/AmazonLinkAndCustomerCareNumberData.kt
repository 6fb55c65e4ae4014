/*
 * Holds a purchase link plus a customer-care phone number and email, each read from its JSON key
 * and null when absent.
 */
package com.ixlevio.newNavigation.landing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AmazonLinkAndCustomerCareNumberData(
    @SerializedName("purchase_url") val amazonLink: String? = null,
    @SerializedName("contact_number") val customerCareNumber: String? = null,
    @SerializedName("email") val customerCareEmail: String? = null
)
