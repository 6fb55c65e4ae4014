package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null and have no defaults, unlike the other models.
 */
data class ReferrerDetailModel(
    @c_2("message") val message: String,
    @c_2("id") val id: String,
    @c_2("success") val success: Boolean
)
