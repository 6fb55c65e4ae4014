package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names differ from annotation strings, e.g. vehicleNumber is paired with
 * "registration_number".
 */
@Keep
data class InstallDeviceRequestModel(
    @c_2("serial_number")
    val serialNumber: String? = null,
    @c_2("registration_number")
    val vehicleNumber: String? = null,
    @c_2("display_number")
    val displayName: String? = null,
    @c_2("commercial")
    val isCommercial: Boolean? = null,
    @c_2("icon_kind")
    val iconKind: String? = null,
    @c_2("vehicle_icon_id")
    val vehicleIconId: Int? = null
)
