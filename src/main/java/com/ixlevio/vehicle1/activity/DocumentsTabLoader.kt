/*
 * Handles a change in the documents tab's active state. When active and not already pending, it
 * awaits the vehicle details and shows the expired or no-GPS screen, finishing the activity if no
 * vehicle comes back.
 */
package com.ixlevio.vehicle1.activity

internal suspend fun loadDocumentsTab(isActive: Boolean?, activity: VehicleDetailActivity) {
    // A null or false flag, or a pending key equal to Documents ignoring case, falls to showing
    // the location fragment key.
    if (isActive == true && !"Documents".equals(activity.getViewModelFor().pendingTabKey, true)) {
        val vehicle = activity.getViewModelFor().fetchVehicleDetails().await()
        if (vehicle == null) {
            activity.finish()
            return
        }
        when {
            // A vehicle with GPS that is not expired, or with null flags, matches no branch, so
            // nothing is shown.
            vehicle.isGpsInstalled == true && vehicle.isExpired == true ->
                activity.showFragment("expired_fragment")
            vehicle.isGpsInstalled == false ->
                activity.showFragment("no_gps_fragment")
        }
    } else {
        activity.showFragment(activity.getViewModelFor().locationFragmentKey)
    }
}
