/*
 * Gson model of the reset command reply; JSON key data maps to resetDeviceCommandData, and absent
 * keys stay null.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ResetDeviceCommandResponseModel(
    val success: Boolean? = null,
    @SerializedName("data")
    val resetDeviceCommandData: ResetDeviceCommandData? = null
)
