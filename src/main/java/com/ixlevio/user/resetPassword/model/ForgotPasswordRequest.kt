package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("login_id") val loginId: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?
)
