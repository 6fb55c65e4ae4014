/*
 * Carries a referrer detail response, with Gson mapping each property to its JSON key.
 */
package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

data class ReferrerDetailModel(
    @SerializedName("message") val message: String,
    @SerializedName("id") val id: String,
    @SerializedName("success") val success: Boolean
)
