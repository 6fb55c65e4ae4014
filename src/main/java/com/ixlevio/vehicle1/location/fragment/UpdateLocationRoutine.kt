/*
 * Converts a non-null Location into the fragment's current LatLng and saves it through mapUtils,
 * while a null location changes nothing.
 */
package com.ixlevio.vehicle1.location.fragment

import android.location.Location
import com.google.android.gms.maps.model.LatLng

internal suspend fun LocationFragment.updateLocationRoutine(location: Location?) {
    location?.let { setLocation ->
        currentLatLng = LatLng(setLocation.latitude, setLocation.longitude)
        currentLatLng?.let { latLng ->
            mapUtils.saveLastLocation(latLng)
        }
    }
}
