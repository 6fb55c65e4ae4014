/*
 * Holds a device-info reply: a success flag, a DeviceInfoModel payload, and an error message,
 * field name and deeplink.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class VerifiedDeviceInfoResponse(
    val success: Boolean? = null,
    val data: DeviceInfoModel? = null,
    var errorMessage:String? = null,
    var fieldName:String? = null,
    var deeplink:String? = null)
