package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both times are nullable Longs; an absent key parses as null.
 */
@Keep
data class DeviceHistory(
	@JsonField("vehicle_number")
	val vehicleNumber: String? = null,
	@JsonField("assigned_at")
	val assignedAt: Long? = null,
	@JsonField("unassigned_at")
	val unassignedAt: Long? = null
)
