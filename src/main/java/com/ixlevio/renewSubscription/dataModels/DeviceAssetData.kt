package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Both fields default to null, so the class can be built with no arguments.
 */
@Keep
data class DeviceAssetData(
    @c_2("id")
    val assetId: Int? = null,
    @c_2("serial_number")
    val serialNumber: String? = null
)
