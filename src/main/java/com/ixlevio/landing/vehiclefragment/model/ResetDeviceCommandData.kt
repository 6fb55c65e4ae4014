package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * vehicleId has no key annotation, unlike the lists, and stays settable after construction.
 */
@Keep
data class ResetDeviceCommandData(
    @c_2("sent_commands") val sentCommandList: List<String>?=null,
    @c_2("failed_commands") val failedCommandList: List<ResetDeviceCommandFailed>? = null,
    var vehicleId: Long?=null
)
