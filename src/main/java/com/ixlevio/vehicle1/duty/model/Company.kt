package com.ixlevio.vehicle1.duty.model

import com.google.gson.annotations.SerializedName as c_2

data class Company(
    @c_2("id") var id: Int? = null,
    @c_2("name") var name: String? = null
)
