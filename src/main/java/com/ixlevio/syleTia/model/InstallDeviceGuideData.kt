package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Either field may be null; check before showing instructions or video.
 */
@Keep
data class InstallDeviceGuideData(
    @c_2("instructions")
    val deviceInstallationGuideInstructions: List<DeviceInstallationGuideInstruction>? = null,
    @c_2("installation_video_url")
    val installationVideoUrl: String? = null
)
