/*
 * Models one device parsed by Gson: serial_number maps to deviceNumber, the installations array
 * becomes deviceHistory, and battery stays a string. Every field defaults to null, and @Keep stops
 * shrinking from removing the class Gson reads by reflection.
 */
package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Device(
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("serial_number")
	val deviceNumber: String? = null,
	@SerializedName("vehicle_id")
	val vehicleId: Int? = null,
	@SerializedName("vehicle_number")
	val vehicleNumber: String? = null,
	@SerializedName("portable")
	val isDevicePortable: Boolean? = null,
	@SerializedName("status")
	val deviceStatus: Int? = null,
	@SerializedName("battery")
	val batteryPercentage: String? = null,
	@SerializedName("installations")
	val deviceHistory: List<DeviceHistory>? = null
) {
	/**
	 * Plain string constants; no Device field reads them.
	 */
	companion object {
		const val DEVICE_NUMBER = "device_number"
		const val SOURCE_DETAILS = "source_details"
		const val SOURCE_SCANNER = "source_scanner"
		const val SOURCE_SELECT_VEHICLE = "source_select_vehicle"
		const val SOURCE_DEVICE_SELECT_VEHICLE = "source_device_select_vehicle"
		const val DEVICE_ID = "device_id"
	}
}
