/*
 * Wraps a guide response: a nullable success flag and the guide payload, read from the data key.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstallDeviceGuideResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val installDeviceGuideData: InstallDeviceGuideData? = null
)
