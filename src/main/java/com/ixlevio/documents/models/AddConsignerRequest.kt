package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Consigner fields extend the user fields with number and displayNumber; every field defaults to
 * null.
 */
data class AddConsignerRequest(
    @c_2("name") val name: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("country_code") val countryCode: String? = null,
    @c_2("phone_number") val phoneNumber: String? = null,
    @c_2("password") val password: String? = null,
    @c_2("password_confirmation") val passwordConfirmation: String? = null,
    @c_2("number") val number: String? = null,
    @c_2("display_number") val displayNumber: String? = null
) : AddEntityRequestModel
