package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Mirrors DeviceCategory plus serialNumber, but the background image property is bgImageUrl.
 */
@Keep
data class DeviceInfoModel(

    @c_2("background_image_url")
    val bgImageUrl: String? = null,

    @c_2("device_type_image_url")
    val deviceTypeImageUrl: String? = null,

    @c_2("device_type")
    val deviceType: String? = null,

    @c_2("device_category")
    val deviceCategory: String? = null,

    @c_2("serial_number")
    val serialNumber: String? = null
)
