package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Both fields default to null, so check each before reading reset data.
 */
@Keep
data class ResetDeviceCommandResponseModel(
    val success: Boolean? = null,
    @JsonField("data")
    val resetDeviceCommandData: ResetDeviceCommandData? = null
)
