package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class ChangePasswordResponse(
    @c_2("success") var success: Boolean? = null,
    @c_2("message") var message: String? = null
)
