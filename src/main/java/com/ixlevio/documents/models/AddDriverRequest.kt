/*
 * Smallest add-entity request: a driver's name and phone, serialized by Gson under snake_case
 * keys.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddDriverRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null
) : AddEntityRequestModel
