/*
 * Wraps the list of device categories found under the JSON key values.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DeviceCategoryData(

    @SerializedName("values")
    val deviceCategoryList: List<DeviceCategory>? = null

)
