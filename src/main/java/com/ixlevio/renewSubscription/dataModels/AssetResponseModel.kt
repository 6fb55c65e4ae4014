package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is named status but is tagged success, and it may be null.
 */
@Keep
data class AssetResponseModel(
    @c_2("success")
    val status: Boolean? = null,
    @c_2("data")
    val assetData: AssetData? = null,
)
