package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Property names differ from the keys, for example timeStamp maps "ts", and every field may be
 * null.
 */
@Keep
data class NotificationModel(

    @c_2("id") val id: Long? = null,
    @c_2("title") val title: String? = null,
    @c_2("description") val description: String? = null,
    @c_2("deeplink") val deeplink: String? = null,
    @c_2("kind") val kind: String? = null,
    @c_2("ts") val timeStamp: Long? = null
)
