package com.ixlevio.vehicle1.duty.model

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
)
