/*
 * Gson-parsed notification count reply, where each field stays null when its JSON key is missing.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCountResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("count") val count: Int? = null
)
