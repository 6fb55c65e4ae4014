/*
 * Handles a place chosen in another screen. If the result holds a Place extra, it builds a
 * LocoPlace from the place's address and coordinates and passes it to the navigator, with the
 * vehicle id and the icon from freshly awaited vehicle details.
 */
package com.ixlevio.vehicle1.activity

import android.app.Activity
import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.vehicle1.eta.model.LocoPlace

internal suspend fun handlePlaceResult(requestCode: Int, data: Intent?, activity: VehicleDetailActivity) {
    if (requestCode == Activity.RESULT_OK && data != null && data.hasExtra("selected_place_model")) {
        val place = data.getParcelableExtra<Place>("selected_place_model") ?: return
        // A place with no coordinates passes null latitude and longitude.
        val latLng = place.latLng
        activity.getActivityNavigator().setPlace(
            activity,
            activity.getVehicleId(),
            LocoPlace(place.address, latLng?.latitude, latLng?.longitude),
            activity.getViewModelFor().fetchVehicleDetails().await()?.vehicleIcon
        )
    }
}
