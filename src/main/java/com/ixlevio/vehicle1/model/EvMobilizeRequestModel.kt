package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName as c_2

data class EvMobilizeRequestModel(
    @c_2("type") val type: String?,
    @c_2("value") val value: Boolean
)
