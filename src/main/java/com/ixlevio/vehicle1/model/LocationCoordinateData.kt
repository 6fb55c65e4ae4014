package com.ixlevio.vehicle1.model

import com.google.android.gms.maps.model.LatLng

/** One fix of the live track: where the vehicle was and when (ts, in milliseconds). */
data class LocationCoordinateData(val latitude: Double, val longitude: Double, val ts: Long) {
    val latLng: LatLng get() = LatLng(latitude, longitude)
}
