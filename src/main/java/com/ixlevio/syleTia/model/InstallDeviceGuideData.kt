/*
 * Holds an installation guide's instruction list and video URL, mapped from the JSON keys
 * instructions and installation_video_url; either may be null.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class InstallDeviceGuideData(
    @SerializedName("instructions")
    val deviceInstallationGuideInstructions: List<DeviceInstallationGuideInstruction>? = null,
    @SerializedName("installation_video_url")
    val installationVideoUrl: String? = null
)
