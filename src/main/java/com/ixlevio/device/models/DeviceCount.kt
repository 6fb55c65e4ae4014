/*
 * Gson-parsed counts of assigned and unassigned devices; a missing key leaves null, not zero.
 */
package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DeviceCount(
	@SerializedName("assigned")
	val assignedDeviceCount: Int? = null,
	@SerializedName("unassigned")
	val unassignedDeviceCount: Int? = null
)
