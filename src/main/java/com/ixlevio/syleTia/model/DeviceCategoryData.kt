package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Callers must handle a null list separately from an empty one.
 */
@Keep
data class DeviceCategoryData(

    @c_2("values")
    val deviceCategoryList: List<DeviceCategory>? = null

)
