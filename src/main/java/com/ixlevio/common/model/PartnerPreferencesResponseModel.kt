/*
 * holds partner preference flags; the device addition flag defaults to null until a value is set.
 */
package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerPreferencesResponseModel(
    @SerializedName("device_addition_b2c") var isDeviceAdditionB2CEnabled: Boolean? = null,
)
