/*
 * Gson response with an optional success flag and a single NotificationSound under the data key.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSoundResponseDataModel(
    @SerializedName("success") val isSuccess: Boolean? = null,
    @SerializedName("data") val data: NotificationSound? = null
)
