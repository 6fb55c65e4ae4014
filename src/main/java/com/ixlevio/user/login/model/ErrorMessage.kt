package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

/** The body of a LoginErrorResponse. */
data class ErrorMessage(
    @SerializedName("message") var errorMessage: String? = null
)
