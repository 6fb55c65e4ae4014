package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Both key and displayName may be null, so callers must check before use.
 */
@Keep
data class NotificationFilter(
    @c_2("key") val key: String? = null,
    @c_2("display_name") val displayName: String? = null
)
