package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Counts are nullable: a missing key gives null, not zero.
 */
@Keep
data class DeviceCount(
	@JsonField("assigned")
	val assignedDeviceCount: Int? = null,
	@JsonField("unassigned")
	val unassignedDeviceCount: Int? = null
)
