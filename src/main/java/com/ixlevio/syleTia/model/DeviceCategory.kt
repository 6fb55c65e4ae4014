package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class DeviceCategory(
    @c_2("background_image_url")
    val backgroundImageUrl: String? = null,

    @c_2("device_type_image_url")
    val deviceTypeImageUrl: String? = null,

    @c_2("device_category")
    val deviceCategory: String? = null,

    @c_2("device_type")
    val deviceType: String? = null

)
