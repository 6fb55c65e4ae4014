package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class VerifyAccountRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("otp") val otp: String?
)
