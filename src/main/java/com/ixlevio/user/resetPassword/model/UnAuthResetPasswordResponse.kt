package com.ixlevio.user.resetPassword.model

import app.user.sync.ConnectionUrls
import com.google.gson.annotations.SerializedName

data class UnAuthResetPasswordResponse(
    @SerializedName("cluster") override var clusterUrl: String? = null,
    @SerializedName("anycable_url") override var webSocketUrl: String? = null,
    @SerializedName("jankari_url") override var vahaanWebUrl: String? = null,
    @SerializedName("body") var dataBody: ResetPasswordResponse? = null
) : ConnectionUrls
