package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

/** The support phone and email for one country; isDefaultInfo marks the fallback entry. */
data class GlobalContactInfoResponse(
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("is_default") val isDefaultInfo: Boolean? = null,
    @SerializedName("phone_number") val supportPhoneNo: String? = null,
    @SerializedName("email_id") val supportEmailId: String? = null
)
