package com.ixlevio.user.login.model

import com.ixlevio.user.data.model.UserDataResponse
import com.google.gson.annotations.SerializedName as c_2

data class LoginData(
    @c_2("success") var success: Boolean? = null,
    @c_2("is_signup") var isSignUp: Boolean? = null,
    @c_2("user") var user: UserDataResponse? = null,
    @c_2("message") var message: String? = null
)
