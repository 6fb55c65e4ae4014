package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Has no default value, so callers must pass success explicitly, even if it is null.
 */
@Keep
data class AlertDetailAddCommentResponseModel(
    @c_2("success")
    val success: Boolean?
)
