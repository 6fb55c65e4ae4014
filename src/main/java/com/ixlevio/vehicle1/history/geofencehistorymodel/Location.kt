/*
 * Maps a JSON object's lat, long and address keys through Gson onto nullable fields, and defines
 * equality and hashing over all three of them.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location (
	@Expose @SerializedName("lat")
	var geofenceHistorylat: Double? = null,
	@Expose @SerializedName("long")
	var geofenceHistorylong: Double? = null,
    @Expose @SerializedName("address")
    var geofenceHistoryaddress: String? = null


) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so null or any other type is unequal.
        if (javaClass != other?.javaClass) return false

        other as Location

        if (geofenceHistorylat != other.geofenceHistorylat) return false
        if (geofenceHistorylong != other.geofenceHistorylong) return false
        if (geofenceHistoryaddress != other.geofenceHistoryaddress) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each later field is added after multiplying by 31; with
        // all three fields null the hash is 0.
        var result = geofenceHistorylat?.hashCode() ?: 0
        result = 31 * result + (geofenceHistorylong?.hashCode() ?: 0)
        result = 31 * result + (geofenceHistoryaddress?.hashCode() ?: 0)
        return result
    }
}
