/*
 * Gson-parsed notification item with text, a deeplink, a kind and a timestamp, and every field is
 * nullable.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class NotificationModel(

    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("ts") val timeStamp: Long? = null
)
