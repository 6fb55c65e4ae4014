/*
 * Carries a phone number split into country code and number; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class PhoneNumberDetails(
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("number")
    val phoneNumber: String? = null
)
