package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** The reply of getDeviceDetails: the device fitted to the vehicle. */
data class DeviceDetailResponseModel(
    @SerializedName("data") val data: DeviceDetails? = null
)

/** The device of getDeviceDetails, as the vehicle's details screen shows it (dates in seconds). */
class DeviceDetails(
    @SerializedName("display_number") var displayNumber: String? = null,
    @SerializedName("odometer_reading") val odometerReading: Double? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("device_type") val deviceType: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    @SerializedName("installation_ts") val installatedTS: Long? = null,
    @SerializedName("subscription_expires_ts") val subscriptionExpiresTs: Long? = null
)
