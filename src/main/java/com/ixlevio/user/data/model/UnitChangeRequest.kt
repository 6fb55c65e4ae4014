package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for create unit change request.
 *
 */
data class UnitChangeRequest(
    @field:SerializedName("distance_unit")
    var value: Int? =0
)
