package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * deeplink is optional and stays null when no link accompanies the errors.
 */
@Keep
data class ErrorMetaData(
    @c_2("deeplink") var deeplink: String? = null,
)
