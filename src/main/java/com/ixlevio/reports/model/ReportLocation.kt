/*
 * Gson model for one reported vehicle position, holding its coordinates as the strings received.
 * getLatLng converts them to a Maps LatLng only when both coordinates are present and pass the
 * decimal check.
 */
package com.ixlevio.reports.model

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.user.data.model.UnitModel
import app.util.NumberFormatUtils
import com.google.gson.annotations.SerializedName
data class ReportLocation(
    @SerializedName("lat") var latitude : String? = null,
    @SerializedName("long") var longitude : String? = null,
    @SerializedName("received_at") var receivedTs : Long? = null,
    @SerializedName("orientation") var orientation : Float? = 0f,
    @SerializedName("speed_with_unit") var speed : UnitModel? = null,
    @SerializedName("address") var address: String? = null
) {
    fun getLatLng(): LatLng? {
        // Copying the mutable properties into locals lets the null checks smart-cast them.
        val lat = latitude
        val lng = longitude
        if (lat != null && lng != null) {
            if (NumberFormatUtils.isValidDecimal(lat) && NumberFormatUtils.isValidDecimal(lng)) {
                return LatLng(lat.toDouble(), lng.toDouble())
            }
        }
        return null
    }
}
