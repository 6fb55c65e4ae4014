package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

/** An error reply of the login and account calls: its message sits in the body object. */
data class LoginErrorResponse(
    @SerializedName("body") var dataBody: ErrorMessage? = null
)
