/*
 * Request body for adding a user: the consigner's account fields without the number fields, all
 * nullable and sharing the AddEntityRequestModel type.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddUserRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("password_confirmation") val passwordConfirmation: String? = null
) : AddEntityRequestModel
