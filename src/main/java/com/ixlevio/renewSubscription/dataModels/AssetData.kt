/*
 * Groups the vehicle and device asset lists read from the JSON keys vehicles and devices; a list
 * stays null when its key is absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AssetData(
    @SerializedName("vehicles")
    val vehicleAssetData: List<VehicleAssetData>? = null,
    @SerializedName("devices")
    val deviceAssetData: List<DeviceAssetData>? = null,
)
