package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so callers must null-check both success and troubleShootData.
 */
@Keep
data class DeviceTroubleshootResponse(
    @c_2("success") var success: Boolean? = null,
    @c_2("data") var troubleShootData: TroubleShootData? = null
)
