package com.ixlevio.common.model

import androidx.annotation.Keep
import q6.c_2

/**
 * deeplink is optional and stays null when no link accompanies the errors.
 */
@Keep
data class ErrorMetaData(
    @c_2("deeplink") var deeplink: String? = null,
)
