/*
 * holds one error entry: the field it concerns and its message, both optional.
 */
package com.ixlevio.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorData(
    @SerializedName("field") var fieldName: String? = null,
    @SerializedName("message") var message: String? = null,
)
