/*
 * Holds a notification's title, body text and image URL, any of which may be null.
 */
package com.ixlevio.notification

import com.google.gson.annotations.SerializedName

data class NotificationDetailData(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val bodyDescription: String?,
    @SerializedName("image") val imageUrl: String?,
)
