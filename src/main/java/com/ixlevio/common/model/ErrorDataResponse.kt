/*
 * groups the error list with its metadata, read from the "errors" and "metadata" json keys.
 */
package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorDataResponse(
    @SerializedName("errors") var errorDataList: List<ErrorData>? = null,
    @SerializedName("metadata") var errorMetaData: ErrorMetaData? = null,
)
