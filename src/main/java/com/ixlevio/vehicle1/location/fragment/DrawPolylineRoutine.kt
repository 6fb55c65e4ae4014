/*
 * Draws a route on the map from a polyline list's movements and marks its first point with the
 * current-location icon, storing both map objects on the fragment.
 */
package com.ixlevio.vehicle1.location.fragment

import app.image.DrawableIds
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.vehicle1.history.PolylineList
import landing.report.buildLatLngList

internal suspend fun LocationFragment.drawPolylineRoutine(polylineList: PolylineList?) {
    if (polylineList == null) {
        return
    }

    val movements = polylineList.movements
    if (movements.isNullOrEmpty()) return
    val polyData = polylineList.movements ?: return
    val latLngList: List<LatLng>? = buildLatLngList(polyData)
    // A null or empty list returns here, so index 0 below always exists.
    if (latLngList.isNullOrEmpty()) return
    routePolyline = mapUtils.addPolyline2(latLngList, googleMap)
    selectedMarker = mapUtils.addMarker(
        latLngList[0],
        DrawableIds.CURRENT_LOCATION_ICON,
        googleMap
    )
}
