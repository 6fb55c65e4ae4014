/*
 * Onboarding response: a success flag and a VehicleData payload, both mutable and null by default.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceOnBoardingSuccessResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: VehicleData? = null
)
