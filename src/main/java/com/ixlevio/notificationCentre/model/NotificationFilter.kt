/*
 * Gson-parsed filter entry that pairs a key with the name shown for it, and either may be null.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class NotificationFilter(
    @SerializedName("key") val key: String? = null,
    @SerializedName("display_name") val displayName: String? = null
)
