/*
 * Holds a vehicle asset's id and number parsed from JSON, each null when missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleAssetData(
    @SerializedName("id")
    val assetId: Int? = null,
    @SerializedName("number")
    val number: String? = null
)
