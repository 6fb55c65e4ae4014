/*
 * Gson request body carrying an alert type and a sound name; both are optional and nullable.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSoundRequestDataModel(
    @SerializedName("alert_type") val alertKind: String? = null,
    @SerializedName("sound") val soundName: String? = null
)
