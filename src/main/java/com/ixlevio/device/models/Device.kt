package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class Device(
	@JsonField("id")
	val id: Int? = null,
	@JsonField("serial_number")
	val deviceNumber: String? = null,
	@JsonField("vehicle_id")
	val vehicleId: Int? = null,
	@JsonField("vehicle_number")
	val vehicleNumber: String? = null,
	@JsonField("portable")
	val isDevicePortable: Boolean? = null,
	@JsonField("status")
	val deviceStatus: Int? = null,
	@JsonField("battery")
	val batteryPercentage: String? = null,
	@JsonField("installations")
	val deviceHistory: List<DeviceHistory>? = null
) {
	companion object {
		const val DEVICE_NUMBER = "device_number"
		const val SOURCE_DETAILS = "source_details"
		const val SOURCE_SCANNER = "source_scanner"
		const val SOURCE_SELECT_VEHICLE = "source_select_vehicle"
		const val SOURCE_DEVICE_SELECT_VEHICLE = "source_device_select_vehicle"
		const val DEVICE_ID = "device_id"
	}
}
