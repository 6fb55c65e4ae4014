package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for list of units available.
 *
 */
data class UnitsListModel(
    @field:SerializedName("success")
    var success: Boolean? = false,
    @field:SerializedName("data")
    var data: List<UnitsItem> = listOf()
)
