package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field defaults to null, so callers must handle a missing vehicleId.
 */
@Keep
data class VehicleData(
    @c_2("vehicle_id")
    var vehicleId: Long? = null,
    @c_2("show_installation_instructions")
    var shouldShowInstallInstructions: Boolean? = null,
    @c_2("subscription_text")
    var subscriptionText: String? = null
)
