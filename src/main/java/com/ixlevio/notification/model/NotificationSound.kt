/*
 * Gson model for an optional sound name read from the sound key.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSound(
    @SerializedName("sound")
    val soundName: String? = null
)
