package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class ForgotPasswordRequest(
    @c_2("login_id") val loginId: String?,
    @c_2("email") val email: String?,
    @c_2("phone_number") val phoneNumber: String?
)
