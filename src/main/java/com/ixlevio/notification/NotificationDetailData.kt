package com.ixlevio.notification

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Built from the FCM notification part; imageUrl is null when none is given.
 */
data class NotificationDetailData(
    @JsonField("title") val title: String?,
    @JsonField("body") val bodyDescription: String?,
    @JsonField("image") val imageUrl: String?,
)
