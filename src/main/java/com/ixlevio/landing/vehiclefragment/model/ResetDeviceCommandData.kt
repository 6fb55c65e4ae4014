/*
 * @Keep keeps this reset result through shrinking; the sent and failed command lists come from
 * JSON, and vehicleId, lacking SerializedName, matches its own field name.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ResetDeviceCommandData(
    @SerializedName("sent_commands") val sentCommandList: List<String>?=null,
    @SerializedName("failed_commands") val failedCommandList: List<ResetDeviceCommandFailed>? = null,
    var vehicleId: Long?=null
)
