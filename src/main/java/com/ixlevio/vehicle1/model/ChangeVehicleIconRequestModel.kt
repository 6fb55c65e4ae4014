package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName as c_2

data class ChangeVehicleIconRequestModel(
    @c_2("icon_kind") val iconKind: String?,
    @c_2("vehicle_icon_id") val vehicleIconId: Int?,
    @c_2("is_custom") val isCustom: Boolean
)
