package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class ResetPasswordUserModel(
    @c_2("user_id") var userID: String? = null,
    @c_2("phone_number") var phoneNumber: String? = null,
    @c_2("authentication_token") var token: String? = null
)
