package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A true success does not make data non-null; check both.
 */
@Keep
data class DeviceCategoryListResponseModel(

    @c_2("success")
    val success: Boolean? = null,

    @c_2("data")
    val data: DeviceCategoryData? = null

)
