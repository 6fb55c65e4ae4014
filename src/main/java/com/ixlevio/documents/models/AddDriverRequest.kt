package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only name and phone details; all three may stay null.
 */
data class AddDriverRequest(
    @c_2("name") val name: String? = null,
    @c_2("country_code") val countryCode: String? = null,
    @c_2("phone_number") val phoneNumber: String? = null
) : AddEntityRequestModel
