/*
 * Response wrapper that Gson fills from the "success" and "data" keys.
 */
package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObbetixResponse(

	@SerializedName("success")
	var success: Boolean? = null,

	@SerializedName("data")
	var data: ObbetixData? = null
)
