package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName as c_2

data class ResetPasswordResponse(
    @c_2("success") var success: Boolean? = null,
    @c_2("message") var message: String? = null,
    @c_2("data") var data: ResetPasswordUserModel? = null
)
