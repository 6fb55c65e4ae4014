package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both filters default to null, so an unset filter is null rather than an empty list.
 */
@Keep
data class VehicleFiltersRequestModel(
    @c_2("sub_user_ids") val subUserIds: List<Int>? = null,
    @c_2("vehicle_group_ids") val vehicleGroupIds: List<Int>? = null
)
