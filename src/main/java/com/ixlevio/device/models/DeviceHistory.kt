/*
 * One installation entry with vehicle number and assigned/unassigned times as Longs; absent keys
 * stay null.
 */
package com.ixlevio.device.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DeviceHistory(
	@SerializedName("vehicle_number")
	val vehicleNumber: String? = null,
	@SerializedName("assigned_at")
	val assignedAt: Long? = null,
	@SerializedName("unassigned_at")
	val unassignedAt: Long? = null
)
