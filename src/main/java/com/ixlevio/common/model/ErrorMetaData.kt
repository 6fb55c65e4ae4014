/*
 * carries optional error metadata, read from the "deeplink" json key.
 */
package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorMetaData(
    @SerializedName("deeplink") var deeplink: String? = null,
)
