/*
 * Switches to the reports tab. It records the tab type and pending key, refreshes the menu icons,
 * marks the report icon viewed and sets it, then awaits the vehicle details without storing them
 * on the activity. It shows the expired, reports or no-GPS fragment.
 */
package com.ixlevio.vehicle1.activity

import androidx.core.content.ContextCompat
import app.image.DrawableIds
import app.image.ResourceIds
import app.menu.ViewVersionCache

internal suspend fun loadReportsTab(activity: VehicleDetailActivity) {
    activity.getViewModelFor().tabType = ResourceIds.reportsTab
    activity.getViewModelFor().pendingTabKey = "Reports"
    VehicleDetailActivity.refreshMenuIcons(activity)
    ViewVersionCache.getInstance().markViewed("VEHICLE_REPORT_ICON", 0)
    activity.getReportMenuItem()?.setIcon(ContextCompat.getDrawable(activity.applicationContext,  DrawableIds.REPORT))
    val vehicle = activity.getViewModelFor().fetchVehicleDetails().await()
    if (vehicle != null) {
        if ((vehicle.isGpsInstalled == true) && (vehicle.isExpired == true)) {
            activity.showFragment("expired_fragment")
        } else if (vehicle.isGpsInstalled == true) {
            activity.showFragment("Reports")
            // The sliding sheet is set only when the reports fragment itself is shown.
            activity.setSlidingSheetFragment(activity.getViewModelFor().getFragment("Reports"))
        } else {
            activity.showFragment("no_gps_fragment")
        }
    } else {
        // A missing vehicle is shown the same screen as one without GPS.
        activity.showFragment("no_gps_fragment")
    }
}
