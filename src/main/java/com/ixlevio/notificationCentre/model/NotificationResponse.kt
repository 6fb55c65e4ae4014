/*
 * Gson-parsed notification list reply that fills notificationList from the "data" key, and any
 * entry may be null.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val notificationList: List<NotificationModel?>? = null
)
