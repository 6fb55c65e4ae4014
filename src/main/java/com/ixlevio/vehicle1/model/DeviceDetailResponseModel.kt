package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** The reply of getDeviceDetails: the device fitted to the vehicle. */
data class DeviceDetailResponseModel(
    @SerializedName("data") val data: DeviceDetails? = null
)

/** The device of getDeviceDetails; none of its fields are read. */
class DeviceDetails
