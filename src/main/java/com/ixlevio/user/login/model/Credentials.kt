package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName as c_2

data class Credentials(
    @c_2("login_id") val username: String?,
    @c_2("password") val password: String?
)
