package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so unset values stay null.
 */
@Keep
data class LiveStreamConnectionRequestModel(
    @c_2("vehicle_id")
    var vehicleId: Long? = null,
    @c_2("resolution")
    var resolution: String? = null,
    @c_2("status")
    var status: String? = null
)
