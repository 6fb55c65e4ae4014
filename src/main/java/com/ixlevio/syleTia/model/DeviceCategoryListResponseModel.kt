/*
 * Top-level category list response: a success flag plus the data wrapper that holds the category
 * list.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceCategoryListResponseModel(

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("data")
    val data: DeviceCategoryData? = null

)
