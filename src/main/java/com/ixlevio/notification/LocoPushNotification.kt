/*
 * Gson-mapped model of an FCM data payload: a required id, plus optional page, sound, type and
 * vehicle id.
 */
package com.ixlevio.notification

import com.google.gson.annotations.SerializedName

data class LocoPushNotification(
    @SerializedName("id") val id: Int,
    @SerializedName("page") val page: String?,
    @SerializedName("sound") val soundName: String?,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("vehicle_id") val vehicleId: Long? = null,
)
