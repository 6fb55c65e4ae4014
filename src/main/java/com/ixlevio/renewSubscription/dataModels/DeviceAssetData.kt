/*
 * Gson model for a device asset, mapping the JSON id to assetId along with its serial_number.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DeviceAssetData(
    @SerializedName("id")
    val assetId: Int? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null
)
