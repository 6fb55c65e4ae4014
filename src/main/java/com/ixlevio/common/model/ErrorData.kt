package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are optional, so either may be null in an entry.
 */
@Keep
data class ErrorData(
    @c_2("field") var fieldName: String? = null,
    @c_2("message") var message: String? = null,
)
