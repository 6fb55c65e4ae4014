/*
 * Request body for installing a device. Every property is nullable and sent under its own JSON
 * key, and two keys differ from the property names: vehicleNumber goes out as registration_number
 * and displayName as display_number.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstallDeviceRequestModel(
    @SerializedName("serial_number")
    val serialNumber: String? = null,
    @SerializedName("registration_number")
    val vehicleNumber: String? = null,
    @SerializedName("display_number")
    val displayName: String? = null,
    @SerializedName("commercial")
    val isCommercial: Boolean? = null,
    @SerializedName("icon_kind")
    val iconKind: String? = null,
    @SerializedName("vehicle_icon_id")
    val vehicleIconId: Int? = null
)
