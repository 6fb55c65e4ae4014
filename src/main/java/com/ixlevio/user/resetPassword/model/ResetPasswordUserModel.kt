package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordUserModel(
    @SerializedName("user_id") var userID: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("authentication_token") var token: String? = null
)
