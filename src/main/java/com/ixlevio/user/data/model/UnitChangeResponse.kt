package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Model class for create unit change response.
 *
 */

data class UnitChangeResponse(
    @field:c_2("success")
    var success: Boolean? = false,
    @field:c_2("data")
    var data: String? = ""
)
