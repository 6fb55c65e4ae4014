package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * bulletPoints is nullable; callers must handle null before iterating it.
 */
@Keep
data class DeviceInstallationGuideInstruction(

    @c_2("heading")
    val heading: String? = null,

    @c_2("sub_heading")
    val subHeading: String? = null,

    @c_2("image_url")
    val imageUrl: String? = null,

    @c_2("pointers")
    val bulletPoints: List<String>? = null
)
