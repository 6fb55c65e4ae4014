package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * The group id is nullable and defaults to null when not supplied.
 */
@Keep
data class VehicleGroupModel(
    @c_2("vehicle_group_id") val vehicleGroupId: Int? = null
): BaseAutoCompleteValuesModel()
