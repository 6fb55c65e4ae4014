package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * The vehicle id is nullable and defaults to null when not supplied.
 */
@Keep
data class VehicleModel(
    @c_2("vehicle_id") val vehicleId: Int? = null
) : BaseAutoCompleteValuesModel()
