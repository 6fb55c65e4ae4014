/*
 * Builds the list of landing tabs for the current user, maps tab tags to icons, and maps deeplink
 * screens to tags. buildTabs calls one add helper per tab in a fixed order. Each helper checks the
 * gate on its fragment or feature and, if it passes, appends an item through addTab or
 * addTabWithoutFlag; these differ only in the primary flag they hand to addTabItem. The string
 * tags tie the methods together: a tag appended by buildTabs, returned by deeplinkToTabTag or
 * passed to getTabId must match exactly, case included. deeplinkToTabTag does not consult the
 * built list, so it can return the tag of a tab that buildTabs left out.
 */
package app.tabs2

import alerts.home.AlertsHomeFragment
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment
import com.ixlevio.newReports.fragment.ReportsTabFragment
import dashboard2.DashboardFragment
import app.injection3.DeviceListFragment
import app.documents.dashboard.DocumentsHomeFragment
import app.drivers.ui2.DriversTabFragment
import app.ui.extensions.capitalizeWords
import app.ui.extensions.getAppString
import app.geofence2.GeofenceTabFragment
import app.helpdesk.HelpdeskHostFragment
import app.landing.LandingTabListItem
import ordersummary.SubscriptionListFragment
import app.image.AppResourceIds
import app.image.DrawableIds
import vahan.VahanFeature

object TabProvider {
    /**
     * Looks up the icon by exact, case-sensitive tag; any other string, such as "tracking_tab" in
     * lower case, gets DrawableIds.defaultTab instead of failing.
     */
    fun getTabId(tabTag: String): Int = when (tabTag) {
        "tracking_Tab" -> DrawableIds.trackingTab
        "home_tab" -> DrawableIds.homeTab
        "reports_tab" -> DrawableIds.reportsTab
        "more_tab" -> DrawableIds.moreTab
        "subscription_list_tab" -> DrawableIds.subscriptionListTab
        "helpdesk_tab" -> DrawableIds.helpdeskTab
        "profile_tab" -> DrawableIds.profileTab
        "vahan_info_tab" -> DrawableIds.vahanInfoTab
        "device_tab" -> DrawableIds.deviceTab
        "geofence_tab" -> DrawableIds.geofenceTab
        "maintenance_tab" -> DrawableIds.maintenanceTab
        "documents_tab" -> DrawableIds.documentsTab
        "manage_driver_tab" -> DrawableIds.manageDriverTab
        "alerts_tab" -> DrawableIds.alertsTab
        else -> DrawableIds.defaultTab
    }

    private suspend fun addHomeTab(list: MutableList<LandingTabListItem>) {
        if (DashboardFragment.isDashboardEnabled()) {
            addTab(list, "home_tab", AppResourceIds.homeTabTitle)
        }
    }

    private fun addTrackingTab(list: MutableList<LandingTabListItem>) {
        if (VehicleListFragment.hasVehiclesPermission()) {
            addTab(list, "tracking_Tab", AppResourceIds.trackingTabTitle)
        }
    }

    private fun addManageDriverTab(list: MutableList<LandingTabListItem>) {
        // This gate is added as a non-primary tab, so addTabItem stores isPrimaryScreen as false
        // for it.
        if(DriversTabFragment.isDriverAccessEnabled){
        addTabWithoutFlag(list, "manage_driver_tab", AppResourceIds.manageDriverTabTitle)
        }
    }

    private suspend fun addReportsTab(list: MutableList<LandingTabListItem>) {
        if(ReportsTabFragment.isReadPermitted()) {
            addTab(list, "reports_tab", AppResourceIds.reportsTabTitle)
        }
    }

    private fun addVahanInfoTab(list: MutableList<LandingTabListItem>) {
        if(VahanFeature.isAvailable()) {
            addTab(list, "vahan_info_tab", AppResourceIds.vahanInfoTabTitle)
        }
    }

    private fun addAlertsTab(list: MutableList<LandingTabListItem>) {
        if(AlertsHomeFragment.isAlertsEnabled()) {
            addTab(list, "alerts_tab", AppResourceIds.alertsTabTitle)
        }
    }

    private fun addMaintenanceTab(list: MutableList<LandingTabListItem>) {
        if(MaintenanceRemindersFragment.hasMaintenancePermission()) {
            addTab(list, "maintenance_tab", AppResourceIds.maintenanceTabTitle)
        }
    }

    private fun addDocumentsTab(list: MutableList<LandingTabListItem>) {
        if(DocumentsHomeFragment.hasDocumentsPermission()) {
            addTab(list, "documents_tab", AppResourceIds.documentsTabTitle)
        }
    }

    private fun addProfileTab(list: MutableList<LandingTabListItem>) {
        // Added with no gate, so every list from buildTabs holds at least the profile tab, and it
        // always comes last.
        addTabWithoutFlag(list, "profile_tab", AppResourceIds.profileTabTitle)
    }

    private fun addSubscriptionListTab(list: MutableList<LandingTabListItem>) {
        if(SubscriptionListFragment.factory.isAvailable()) {
            addTabWithoutFlag(list, "subscription_list_tab", AppResourceIds.subscriptionListTabTitle)
        }
    }

    private fun addHelpdeskTab(list: MutableList<LandingTabListItem>) {
        if(HelpdeskHostFragment.isManagePermissionEnabled()) {
            addTabWithoutFlag(list, "helpdesk_tab", AppResourceIds.helpdeskTabTitle)
        }
    }

    private fun addGeofenceTab(list: MutableList<LandingTabListItem>) {
        if(GeofenceTabFragment.isAvailable()) {
            addTabWithoutFlag(list, "geofence_tab", AppResourceIds.geofenceTabTitle)
        }
    }

    private fun addDeviceTab(list: MutableList<LandingTabListItem>) {
        if(DeviceListFragment.isPortableDeviceEnabled()) {
            addTab(list, "device_tab", AppResourceIds.deviceTabTitle)
        }
    }

    /**
     * Primary tabs pass true explicitly, so the item's isPrimaryScreen is true.
     */
    private fun addTab(list: MutableList<LandingTabListItem>, tabTag: String, tabTitleResId: Int) {
        addTabItem(list, tabTag, tabTitleResId, true)
    }

    /**
     * Relies on addTabItem's default of false; the geofence, helpdesk, subscription, driver and
     * profile tabs take this path.
     */
    private fun addTabWithoutFlag(list: MutableList<LandingTabListItem>, tabTag: String, tabTitleResId: Int) {
        addTabItem(list, tabTag, tabTitleResId)
    }

    // Tabs are marked as primary only when the flag is passed explicitly.
    private fun addTabItem(list: MutableList<LandingTabListItem>, tabTag: String, tabTitleResId: Int, isPrimaryScreen: Boolean? = false) {
        // The title comes from the string resource with each word capitalized, so the stored title
        // can differ in case from the resource text.
        val tabTitle = getAppString(tabTitleResId).capitalizeWords()
        // The third argument is always null here, and the caller's list is changed in place
        // because nothing is returned.
        list.add(
            LandingTabListItem(tabTag, tabTitle, null, isPrimaryScreen)
        )
    }

    /**
     * Must be called from a coroutine because it suspends. The result order follows the calls
     * below, with tabs whose gates fail dropped; for example, if only the dashboard and reports
     * checks pass, the list is home, reports, profile.
     */
    suspend fun buildTabs(): List<LandingTabListItem> {
        // A fresh list is made on each call, so repeated calls rebuild from the current gate
        // results and share no state.
        val list = ArrayList<LandingTabListItem>()

        addHomeTab(list)
        addTrackingTab(list)

        addVahanInfoTab(list)
        addReportsTab(list)
        addAlertsTab(list)
        addMaintenanceTab(list)
        addGeofenceTab(list)
        addDocumentsTab(list)

        addDeviceTab(list)
        addManageDriverTab(list)
        addSubscriptionListTab(list)
        addHelpdeskTab(list)

        addProfileTab(list)

        return list
    }

    /**
     * Built separately and never added by buildTabs; unlike addTabItem, its title is not passed
     * through capitalizeWords and its isPrimaryScreen is null rather than true or false.
     */
    fun createMoreTab() = LandingTabListItem("more_tab", getAppString(AppResourceIds.moreTabTitle), null, null)

    // Unknown deeplink screens open the home tab.
    fun deeplinkToTabTag(deeplinkScreen: String) = when (deeplinkScreen) {
        "vehicle" -> "tracking_Tab"
        "dashboard" -> "home_tab"
        "device" -> "device_tab"
        "report" -> "reports_tab"
        "alerts_and_subscription" -> "alerts_tab"
        "maintenance" -> "maintenance_tab"
        "helpdesk" -> "helpdesk_tab"
        "documents" -> "documents_tab"
        "vahan_info" ->  "vahan_info_tab"
        else -> "home_tab"
    }
}
