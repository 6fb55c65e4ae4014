package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The list itself and each entry in it may be null.
 */
@Keep
data class NotificationFilterResponse(
    @c_2("success") val success: Boolean? = null,
    @c_2("data") val notificationFilterList: List<NotificationFilter?>? = null
)
