package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class VerifyAccountRequest(
    @c_2("user_id") val userId: Int,
    @c_2("otp") val otp: String?
)
