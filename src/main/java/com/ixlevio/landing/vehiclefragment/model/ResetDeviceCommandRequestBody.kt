package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Only vehicleId is required; the defaults send one RESET command tagged TROUBLESHOOT.
 */
@Keep
data class ResetDeviceCommandRequestBody(
    @JsonField("vehicle_id")
    val vehicleId: Long,
    @JsonField("command_names")
    val commandNames: List<String> = listOf("RESET"),
    @JsonField("category")
    val category: String = "TROUBLESHOOT",
    @JsonField("source")
    val source: String = "android_app"
)
