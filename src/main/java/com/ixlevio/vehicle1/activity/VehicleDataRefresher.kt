/*
 * Refreshes the bottom menu and reselects the tab matching the pending key, then requests the
 * vehicle actions and the vehicle icon.
 */
package com.ixlevio.vehicle1.activity

internal suspend fun refreshVehicleData(activity: VehicleDetailActivity) {
    activity.updateBottomMenuAsync()
    activity.selectTabFromActivity(activity.getTabIdForFragment(activity.getViewModelFor().pendingTabKey))
    activity.updateVehicleActionsAsync()
    activity.loadVehicleIconAsync()
}
