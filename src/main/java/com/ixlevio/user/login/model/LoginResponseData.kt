package com.ixlevio.user.login.model

import app.user.sync.ConnectionUrls
import com.google.gson.annotations.SerializedName as c_2

data class LoginResponseData(
    @c_2("cluster") override var clusterUrl: String? = null,
    @c_2("anycable_url") override var webSocketUrl: String? = null,
    @c_2("jankari_url") override var vahaanWebUrl: String? = null,
    @c_2("body") var dataBody: LoginData? = null
) : ConnectionUrls
