package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName
/**
 * data class of UnitsItems.
 *
 */
data class UnitsItem(
    @field:SerializedName("name")
    var name: String? = "",

    @field:SerializedName("value")
    var value: Int? = 0,

    @field:SerializedName("abbrv")
    var abbrv: String? = ""
)
