package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Either list may be null on its own, independent of the other.
 */
@Keep
data class AssetData(
    @c_2("vehicles")
    val vehicleAssetData: List<VehicleAssetData>? = null,
    @c_2("devices")
    val deviceAssetData: List<DeviceAssetData>? = null,
)
