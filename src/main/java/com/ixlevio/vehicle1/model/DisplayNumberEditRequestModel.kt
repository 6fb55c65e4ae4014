package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class DisplayNumberEditRequestModel(
    @SerializedName("display_number") val displayNumber: String?
)
