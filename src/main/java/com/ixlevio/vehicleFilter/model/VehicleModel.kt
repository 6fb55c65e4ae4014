/*
 * Gson model that adds an optional vehicle id to the fields of BaseAutoCompleteValuesModel.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class VehicleModel(
    @SerializedName("vehicle_id") val vehicleId: Int? = null
) : BaseAutoCompleteValuesModel()
