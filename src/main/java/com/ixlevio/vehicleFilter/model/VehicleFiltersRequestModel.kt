/*
 * Gson request body with two optional id lists, sub-user ids and vehicle group ids; Gson's default
 * settings leave out null lists.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleFiltersRequestModel(
    @SerializedName("sub_user_ids") val subUserIds: List<Int>? = null,
    @SerializedName("vehicle_group_ids") val vehicleGroupIds: List<Int>? = null
)
