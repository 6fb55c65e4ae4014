/*
 * Response model: Gson maps "data" into bmsData and the "success" key into success.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class BmsProfileResponseModel(

	val success: Boolean? = null,

	@SerializedName("data")
	val bmsData: BmsData? = null
)
