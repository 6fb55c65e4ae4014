package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Properties are var; equals and hashCode read current values, so mutation changes both.
 */
@Keep
data class DeviceOnBoardingSuccessResponse(
    @c_2("success")
    var success: Boolean? = null,

    @c_2("data")
    var data: VehicleData? = null
)
