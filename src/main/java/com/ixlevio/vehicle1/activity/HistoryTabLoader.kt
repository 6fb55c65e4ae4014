/*
 * Switches to the history tab. It records the tab type and pending key in the view model,
 * refreshes the menu icons, marks the history icon viewed and sets it, then awaits the vehicle
 * details and stores them on the activity. The stored vehicle picks the expired, history or no-GPS
 * fragment.
 */
package com.ixlevio.vehicle1.activity

import androidx.core.content.ContextCompat
import android.view.MenuItem
import app.image.DrawableIds
import app.image.ResourceIds
import app.menu.ViewVersionCache

internal suspend fun loadHistoryTab(activity: VehicleDetailActivity, menuItem: MenuItem) {
    activity.getViewModelFor().tabType = ResourceIds.historyTab
    activity.getViewModelFor().pendingTabKey = "History"
    VehicleDetailActivity.refreshMenuIcons(activity)
    ViewVersionCache.getInstance().markViewed("VEHICLE_HISTORY_ICON", 1)
    activity.getHistoryMenuItem()?.setIcon(ContextCompat.getDrawable(activity.applicationContext,   DrawableIds.HISTORY))
    val vehicle = activity.getViewModelFor().fetchVehicleDetails().await()
    activity.setVehicleData(vehicle)
    val hasGps = activity.getVehicleData()?.isGpsInstalled == true
    // Expired wins over GPS, and a null vehicle or GPS flag falls through to the no-GPS fragment.
    when {
        hasGps && activity.getVehicleData()?.isExpired == true ->
            activity.showFragment("expired_fragment")
        activity.getVehicleData()?.isGpsInstalled == true ->
            activity.showFragment("History")
        else ->
            activity.showFragment("no_gps_fragment")
    }
    // The history fragment becomes the sliding sheet whichever fragment was shown.
    activity.setSlidingSheetFragment(activity.getViewModelFor().getFragment("History"))
    activity.getBottomNavigationView().menu.findItem(menuItem.itemId)?.isChecked = true
}
