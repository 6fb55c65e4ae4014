/*
 * Verification result: success flag, verified-device data, message, fieldName and deeplink, all
 * null by default.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class DeviceVerificationResponseModel(

    val success: Boolean? = null,

    val data: DeviceVerifiedModel? = null,

    val message: String? = null,

    var fieldName :String? =null,
    var deeplink :String? =null
)
