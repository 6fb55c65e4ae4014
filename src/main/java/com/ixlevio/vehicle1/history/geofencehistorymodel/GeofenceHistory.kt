/*
 * Gson model for a geofence history response: a success flag and a nullable list of alerts.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeofenceHistory(
    @Expose
    @SerializedName("success")
    var geofenceHistorySuccess: Boolean? = null,
    @Expose
    @SerializedName("alerts")
    var alerts : List<Alert>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeofenceHistory

        if (geofenceHistorySuccess != other.geofenceHistorySuccess) return false
        // List equality compares alerts in order through Alert.equals, so alerts that differ only
        // in fuel amounts do not make two histories unequal.
        if (alerts != other.alerts) return false

        return true
    }

    /**
     * Combines both fields the same way as Alert.hashCode, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = geofenceHistorySuccess?.hashCode() ?: 0
        result = 31 * result + (alerts?.hashCode() ?: 0)
        return result
    }
}
