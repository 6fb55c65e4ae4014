/*
 * Gson-mapped troubleshooting reply: a success flag and the payload read from the JSON key "data".
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceTroubleshootResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var troubleShootData: TroubleShootData? = null
)
