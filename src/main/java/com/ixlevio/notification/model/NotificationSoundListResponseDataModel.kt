/*
 * Gson response with an optional success flag and a list of SoundDataModel entries under data.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSoundListResponseDataModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val soundList: List<SoundDataModel>? = null
)
