/*
 * Gson-parsed response pairing the "data" device list with "count" totals; either may be null.
 */
package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AllDeviceResponse(
	@SerializedName("data")
	val deviceList: List<Device>? = null,
	@SerializedName("count")
	val count: DeviceCount? = null
)
