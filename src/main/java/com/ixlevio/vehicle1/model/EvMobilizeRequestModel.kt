package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class EvMobilizeRequestModel(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: Boolean
)
