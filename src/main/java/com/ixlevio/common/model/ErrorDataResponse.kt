package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The error list and the metadata may each be null; check them separately.
 */
@Keep
data class ErrorDataResponse(
    @c_2("errors") var errorDataList: List<ErrorData>? = null,
    @c_2("metadata") var errorMetaData: ErrorMetaData? = null,
)
