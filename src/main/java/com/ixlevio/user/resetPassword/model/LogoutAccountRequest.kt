package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class LogoutAccountRequest(
    @SerializedName("user_id") val userId: Int
)
