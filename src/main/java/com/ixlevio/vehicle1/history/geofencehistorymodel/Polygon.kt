/*
 * Maps a JSON geofence shape through Gson: a name, a lat and long kept as strings, a numeric
 * radius, and an optional list of Location points. Equality and hashing cover all five fields, and
 * the coordinates are compared element by element through Location's own equals.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Polygon (
    @Expose @SerializedName("name")
	var geofenceHistoryname: String? = null,
    @Expose @SerializedName("lat")
	var geofenceHistorylat: String? = null,
    @Expose @SerializedName("long")
	var geofenceHistorylong: String? = null,
    @Expose @SerializedName("radius")
	var geofenceHistoryradius: Double? = null,
    @Expose @SerializedName("coordinates")
	var coordinates: List<Location?>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Polygon

        if (geofenceHistoryname != other.geofenceHistoryname) return false
        // Lat and long are compared as text, so "1.0" and "1.00" count as different.
        if (geofenceHistorylat != other.geofenceHistorylat) return false
        if (geofenceHistorylong != other.geofenceHistorylong) return false
        if (geofenceHistoryradius != other.geofenceHistoryradius) return false
        // List equality depends on order, so the same points listed in another order make two
        // polygons unequal.
        if (coordinates != other.coordinates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geofenceHistoryname?.hashCode() ?: 0
        result = 31 * result + (geofenceHistorylat?.hashCode() ?: 0)
        result = 31 * result + (geofenceHistorylong?.hashCode() ?: 0)
        result = 31 * result + (geofenceHistoryradius?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        return result
    }
}
