package com.ixlevio.allvehiclemap.model

import androidx.annotation.Keep

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

import com.google.gson.annotations.SerializedName as c_2

/**
 * vehicleList stays null rather than empty when no data is given.
 */
@Keep
data class VehicleLiteDataModel (@c_2("success") val success: Boolean? = null,
                                 @c_2("data") val vehicleList: List<VehicleDataModel>? = null
)
