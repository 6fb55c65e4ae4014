package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle a null count and success.
 */
@Keep
data class NotificationCountResponse(
    @c_2("success") val success: Boolean? = null,
    @c_2("count") val count: Int? = null
)
