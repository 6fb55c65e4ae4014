package com.ixlevio.notification

import com.google.gson.annotations.SerializedName as JsonField

data class LocoPushNotification(
    @JsonField("id") val id: Int,
    @JsonField("page") val page: String?,
    @JsonField("sound") val soundName: String?,
    @JsonField("type") val type: Int? = null,
    @JsonField("vehicle_id") val vehicleId: Long? = null,
)
