/*
 * Gson request body that asks for a RESET command on one vehicle; category TROUBLESHOOT and source
 * android_app are filled in by default.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ResetDeviceCommandRequestBody(
    @SerializedName("vehicle_id")
    val vehicleId: Long,
    @SerializedName("command_names")
    val commandNames: List<String> = listOf("RESET"),
    @SerializedName("category")
    val category: String = "TROUBLESHOOT",
    @SerializedName("source")
    val source: String = "android_app"
)
