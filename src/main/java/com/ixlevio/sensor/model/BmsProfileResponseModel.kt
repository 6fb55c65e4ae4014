package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null; callers must handle either being absent.
 */
data class BmsProfileResponseModel(

	val success: Boolean? = null,

	@c_2("data")
	val bmsData: BmsData? = null
)
