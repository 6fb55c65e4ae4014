package com.ixlevio.vehicle1.sharelocation.model

import com.google.gson.annotations.SerializedName

data class ShareLocationResponse(
    @SerializedName("url") var url: String? = null
)
