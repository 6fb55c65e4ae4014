/*
 * Gson-mapped response with a success flag and a VehicleDataModel list under the data key, both
 * nullable.
 */
package com.ixlevio.allvehiclemap.model

import androidx.annotation.Keep

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

import com.google.gson.annotations.SerializedName

@Keep
data class VehicleLiteDataModel (@SerializedName("success") val success: Boolean? = null,
                                 @SerializedName("data") val vehicleList: List<VehicleDataModel>? = null
)
