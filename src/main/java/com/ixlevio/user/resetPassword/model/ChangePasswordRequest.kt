package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class ChangePasswordRequest(
    @c_2("login_id") val loginId: String?,
    @c_2("password") val password: String?,
    @c_2("current_password") val currentPassword: String?
)
