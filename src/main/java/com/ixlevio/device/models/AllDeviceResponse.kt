package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both fields default to null, so a response without "data" or "count" still parses.
 */
@Keep
data class AllDeviceResponse(
	@JsonField("data")
	val deviceList: List<Device>? = null,
	@JsonField("count")
	val count: DeviceCount? = null
)
