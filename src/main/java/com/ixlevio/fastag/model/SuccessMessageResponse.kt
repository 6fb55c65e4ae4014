package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the other models, both fields are required and non-null.
 */
data class SuccessMessageResponse(
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
