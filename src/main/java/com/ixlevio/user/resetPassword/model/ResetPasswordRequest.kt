package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class ResetPasswordRequest(
    @c_2("user_id") val userId: Int,
    @c_2("password") val password: String?
)
