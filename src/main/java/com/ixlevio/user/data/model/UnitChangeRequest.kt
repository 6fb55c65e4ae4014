package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Model class for create unit change request.
 *
 */
data class UnitChangeRequest(
    @field:c_2("distance_unit")
    var value: Int? =0
)
