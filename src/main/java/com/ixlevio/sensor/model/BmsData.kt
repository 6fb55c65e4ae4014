package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Defaults to null, so a missing capacity stays distinct from zero.
 */
data class BmsData(

	@c_2("battery_capacity")
	val batteryCapacity: Double? = null
)
