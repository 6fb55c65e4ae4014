package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName as c_2

data class DisplayNumberEditRequestModel(
    @c_2("display_number") val displayNumber: String?
)
