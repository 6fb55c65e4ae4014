package com.ixlevio.drivers.model.creation

import com.ixlevio.drivers.model.base.DriverModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * With nothing set, success is false and message and driverModel are null.
 */
data class DriverCreateResponse(
    @c_2("success")
    var success: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("driver")
    var driverModel: DriverModel? = null
)
