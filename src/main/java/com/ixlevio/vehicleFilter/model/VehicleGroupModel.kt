/*
 * Gson model that adds an optional vehicle group id to the fields of BaseAutoCompleteValuesModel.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class VehicleGroupModel(
    @SerializedName("vehicle_group_id") val vehicleGroupId: Int? = null
): BaseAutoCompleteValuesModel()
