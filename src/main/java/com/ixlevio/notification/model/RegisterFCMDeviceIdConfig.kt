/*
 * Holds a device's push token together with device, screen, network, location and version details
 * as nullable strings that all default to null, so a caller can set any subset after construction.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class RegisterFCMDeviceIdConfig(
    @field:SerializedName("token")
    var deviceToken: String? = null,
    @field:SerializedName("device_identifier")
    var macAddress: String? = null,
    @field:SerializedName("app_version")
    var androidVersion: String? = null,
    @field:SerializedName("data")
    var data: String? = null,
    @field:SerializedName("android_version")
    var osVersion: String? = null,
    @field:SerializedName("device_manufacturer")
    var manufacturer: String? = null,
    @field:SerializedName("device_brand")
    var brand: String? = null,
    @field:SerializedName("device_product")
    var product: String? = null,
    @field:SerializedName("device_model")
    var model: String? = null,
    @field:SerializedName("last_known_location")
    var location: String? = null,
    @field:SerializedName("screen_size")
    var screenSize: String? = null,
    @field:SerializedName("network_provider")
    var networkProvider: String? = null,
    @field:SerializedName("network_type")
    var networkType: String? = null

)
