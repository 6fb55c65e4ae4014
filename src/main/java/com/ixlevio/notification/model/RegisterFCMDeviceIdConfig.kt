/*
 * Holds a device's push token together with device, screen, network, location and version details
 * as nullable strings that all default to null, so a caller can set any subset after construction.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class RegisterFCMDeviceIdConfig(
    @field:c_2("token")
    var deviceToken: String? = null,
    @field:c_2("device_identifier")
    var macAddress: String? = null,
    @field:c_2("app_version")
    var androidVersion: String? = null,
    @field:c_2("data")
    var data: String? = null,
    @field:c_2("android_version")
    var osVersion: String? = null,
    @field:c_2("device_manufacturer")
    var manufacturer: String? = null,
    @field:c_2("device_brand")
    var brand: String? = null,
    @field:c_2("device_product")
    var product: String? = null,
    @field:c_2("device_model")
    var model: String? = null,
    @field:c_2("last_known_location")
    var location: String? = null,
    @field:c_2("screen_size")
    var screenSize: String? = null,
    @field:c_2("network_provider")
    var networkProvider: String? = null,
    @field:c_2("network_type")
    var networkType: String? = null

)
