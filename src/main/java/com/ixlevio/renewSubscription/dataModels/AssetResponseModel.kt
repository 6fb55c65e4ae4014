/*
 * Asset response envelope that exposes the JSON success flag as status and data as assetData,
 * which holds the vehicle and device lists.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssetResponseModel(
    @SerializedName("success")
    val status: Boolean? = null,
    @SerializedName("data")
    val assetData: AssetData? = null,
)
