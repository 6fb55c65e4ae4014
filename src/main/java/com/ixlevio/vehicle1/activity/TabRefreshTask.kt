/*
 * Reapplies tab state only on a forced refresh. Location and history wait two seconds, then expand
 * their fragment's bottom sheet, and history also gets the activity's filters. Reports receives
 * the activity's report tab, and any non-null tab is then selected in the view model.
 */
package com.ixlevio.vehicle1.activity

import app.history.HistoryFragment
import kotlinx.coroutines.delay
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import app.reports2.ReportsFragment

internal suspend fun refreshTab(forceRefresh: Boolean, currentTab: String?, activity: VehicleDetailActivity) {
    if (forceRefresh) {
        if (currentTab == "location_fragment") {
            // The safe casts make each step do nothing when the fragment is missing or of another
            // type.
            delay(2000L)
            (activity.getViewModelFor().getFragment("location_fragment") as? LocationFragment)?.expandBottomSheet()
        }
        if (currentTab == "History") {
            delay(2000L)
            (activity.getViewModelFor().getFragment("History") as? HistoryFragment)?.expandBottomSheet()
            (activity.getViewModelFor().getFragment("History") as? HistoryFragment)?.applyFilters(activity.getFilters())
        }
        if (currentTab == "Reports") {
            (activity.getViewModelFor().getFragment("Reports") as? ReportsFragment)?.setReportTab(activity.getReportTab())
        }
        if (currentTab != null) {
            activity.getViewModelFor().selectTab(currentTab)
        }
    }
}
