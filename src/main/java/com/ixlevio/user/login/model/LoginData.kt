package com.ixlevio.user.login.model

import com.ixlevio.user.data.model.UserDataResponse
import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("is_signup") var isSignUp: Boolean? = null,
    @SerializedName("user") var user: UserDataResponse? = null,
    @SerializedName("message") var message: String? = null
)
