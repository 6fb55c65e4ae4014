/*
 * Carries per-vehicle settings: the vehicle id, whether installation instructions should show, and
 * subscription text.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class VehicleData(
    @SerializedName("vehicle_id")
    var vehicleId: Long? = null,
    @SerializedName("show_installation_instructions")
    var shouldShowInstallInstructions: Boolean? = null,
    @SerializedName("subscription_text")
    var subscriptionText: String? = null
)
