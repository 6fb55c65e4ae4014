/*
 * Maps the reply to a driver creation: success defaults to false, while message and the nested
 * driver model default to null.
 */
package com.ixlevio.drivers.model.creation

import com.ixlevio.drivers.model.base.DriverModel
import com.google.gson.annotations.SerializedName

data class DriverCreateResponse(
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("driver")
    var driverModel: DriverModel? = null
)
