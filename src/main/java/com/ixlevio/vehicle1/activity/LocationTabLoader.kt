/*
 * Switches to the live location tab. It records the tab type and pending key, refreshes the menu
 * icons and sets the location icon, then awaits and stores the vehicle details. It shows the
 * expired, location or no-GPS fragment, and in every branch makes the location fragment the
 * sliding sheet.
 */
package com.ixlevio.vehicle1.activity

import androidx.core.content.ContextCompat
import app.image.DrawableIds
import app.image.ResourceIds

internal suspend fun loadLocationTab(activity: VehicleDetailActivity) {
    activity.getViewModelFor().tabType = ResourceIds.liveViewTab
    activity.getViewModelFor().pendingTabKey = "location_fragment"
    VehicleDetailActivity.refreshMenuIcons(activity)
    activity.getLocationMenuItem()?.setIcon(ContextCompat.getDrawable(activity.applicationContext,  DrawableIds.LOCATION))
    val vehicle = activity.getViewModelFor().fetchVehicleDetails().await()
    activity.setVehicleData(vehicle)
    // Expired wins over GPS, and the location fragment is refreshed only before it is shown for a
    // vehicle with GPS.
    if (!(activity.getVehicleData()?.isGpsInstalled == true && activity.getVehicleData()?.isExpired == true)) {
        if (activity.getVehicleData()?.isGpsInstalled == true) {
            activity.getViewModelFor().refreshLocationFragment()
            activity.showFragment("location_fragment")
        } else {
            activity.showFragment("no_gps_fragment")
        }
        activity.setSlidingSheetFragment(activity.getViewModelFor().getFragment("location_fragment"))
    } else {
        activity.showFragment("expired_fragment")
        activity.setSlidingSheetFragment(activity.getViewModelFor().getFragment("location_fragment"))
    }
}
