/*
 * Mutable, nullable holder for an installation outcome: success flag, error text with its field
 * name, deeplink and follow-up UI text.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class PostDeviceInstallationData(
    var success: Boolean? = null,
    var errorMessage: String? = null,
    var fieldName: String? = null,
    var deeplink: String? = null,
    var showInstallInstructionButton: Boolean? = null,
    var successBottomSheetText: String? = null

)
