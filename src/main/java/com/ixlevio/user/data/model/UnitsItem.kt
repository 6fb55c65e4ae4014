package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * data class of UnitsItems.
 *
 */
data class UnitsItem(
    @field:c_2("name")
    var name: String? = "",

    @field:c_2("value")
    var value: Int? = 0,

    @field:c_2("abbrv")
    var abbrv: String? = ""
)
