package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import q6.c_2

/**
 * Has no default value, so callers must pass success explicitly, even if it is null.
 */
@Keep
data class AlertDetailAddCommentResponseModel(
    @c_2("success")
    val success: Boolean?
)
