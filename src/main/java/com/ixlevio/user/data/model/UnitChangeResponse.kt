package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for create unit change response.
 *
 */

data class UnitChangeResponse(
    @field:SerializedName("success")
    var success: Boolean? = false,
    @field:SerializedName("data")
    var data: String? = ""
)
