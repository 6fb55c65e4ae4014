/*
 * Describes one device, adding a serial number to the category fields; all are nullable and null
 * by default.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * The property bgImageUrl still maps to the key background_image_url.
 */
@Keep
data class DeviceInfoModel(

    @SerializedName("background_image_url")
    val bgImageUrl: String? = null,

    @SerializedName("device_type_image_url")
    val deviceTypeImageUrl: String? = null,

    @SerializedName("device_type")
    val deviceType: String? = null,

    @SerializedName("device_category")
    val deviceCategory: String? = null,

    @SerializedName("serial_number")
    val serialNumber: String? = null
)
