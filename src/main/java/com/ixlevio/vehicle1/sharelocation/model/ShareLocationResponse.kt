package com.ixlevio.vehicle1.sharelocation.model

import com.google.gson.annotations.SerializedName as c_2

data class ShareLocationResponse(
    @c_2("url") var url: String? = null
)
