package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
@Keep
data class PhoneNumberDetails(
    @c_2("country_code")
    val countryCode: String? = null,
    @c_2("number")
    val phoneNumber: String? = null
)
