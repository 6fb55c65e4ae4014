/*
 * Request body that Gson writes to JSON under the vehicle_id, resolution and status keys.
 */
package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveStreamConnectionRequestModel(
    @SerializedName("vehicle_id")
    var vehicleId: Long? = null,
    @SerializedName("resolution")
    var resolution: String? = null,
    @SerializedName("status")
    var status: String? = null
)
