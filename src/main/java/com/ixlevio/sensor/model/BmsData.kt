/*
 * Holds the battery capacity that Gson reads from "battery_capacity"; it is null when that key is
 * absent.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName
data class BmsData(

	@SerializedName("battery_capacity")
	val batteryCapacity: Double? = null
)
