package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable with null defaults, so partially filled requests can be built.
 */
data class AddUserRequest(
    @c_2("name") val name: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("country_code") val countryCode: String? = null,
    @c_2("phone_number") val phoneNumber: String? = null,
    @c_2("password") val password: String? = null,
    @c_2("password_confirmation") val passwordConfirmation: String? = null
) : AddEntityRequestModel
