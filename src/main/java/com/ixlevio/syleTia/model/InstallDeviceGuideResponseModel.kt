package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * success is a nullable Boolean, so null differs from false.
 */
@Keep
data class InstallDeviceGuideResponseModel(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("data")
    val installDeviceGuideData: InstallDeviceGuideData? = null
)
