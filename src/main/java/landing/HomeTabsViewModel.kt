/*
 * Builds and holds the landing screen's tab state: a tag-to-fragment map that starts empty, a
 * bottom bar of up to three primary tabs plus a trailing "more" tab, and the remaining tabs
 * reached through "more". loadTabsData fills pinnedTabs and then otherTabs on viewModelScope, and
 * publishes the bar through tabStateFlow. Tab selections and refresh requests go out as single
 * events through LiveData, with selectTab setting the value directly and selectLandingTab posting
 * it. resetTabs must run before getTabItem can return fragments.
 */
package landing

import alerts.home.AlertsHomeFragment as AlertsFragment
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.SingleEventLiveData
import app.ui.extensions.getAppString as getString
import app.injection2.AppComponentHolder
import app.ui.base.BaseListFragment as BaseFragment
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment as MaintenanceFragment
import com.ixlevio.newReports.fragment.ReportsTabFragment as ReportsFragment
import app.injection3.DeviceListFragment as DeviceFragment
import app.documents.dashboard.DocumentsHomeFragment as DocumentsFragment
import app.drivers.ui2.DriversTabFragment as ManageDriverFragment
import app.geofence2.GeofenceTabFragment as GeofenceFragment
import app.helpdesk.HelpdeskHostFragment as HelpdeskFragment
import app.home.HomeFragment
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.landing.LandingTabListItem
import app.tabs2.TabProvider as LandingTabsProvider
import app.tabs.LandingFragment as MoreFragment
import injection.receiver.ProfileFragment
import repository.TabsRepository
import ordersummary.SubscriptionListFragment
import links.ThirdPartyLinksResponse as ThirdPartyLinkResponse
import dashboard2.DashboardFragment
import vahan.VahanInfoFragment

class HomeTabsViewModel : ViewModel() {
    @Inject
    lateinit var tabsRepository: TabsRepository

    var selectedTab: TabLayout.Tab? = null
    var previousTab: TabLayout.Tab? = null
    /**
     * Stays null until updateTabFlag sets it, so callers can tell three states apart: unset, true
     * or false.
     */
    var pendingRefresh: Boolean? = null

    /**
     * Fed by selectTab on the main thread and by selectLandingTab from any thread.
     */
    private val mutableTabSelection = SingleEventLiveData<LandingTabListItem>()
    val tabSelection: SingleEventLiveData<LandingTabListItem> = mutableTabSelection

    /**
     * Set only by requestRefresh, so observers only ever receive true.
     */
    private val mutableRefreshEvent = SingleEventLiveData<Boolean>()
    val refreshEvents: SingleEventLiveData<Boolean> = mutableRefreshEvent

    /**
     * Caps the primary tabs placed in the bar; the "more" tab is added on top, so one load yields
     * at most four pinned entries.
     */
    private val maxVisibleTabs = 3

    /**
     * Only appended to, by addVisibleTabs; indexOfTab, hasPinnedTab and the start offset in
     * addMoreTabs all read it.
     */
    var pinnedTabs = ArrayList<LandingTabListItem>()
        private set
    /**
     * Holds the tabs shown behind "more"; findOtherTab, and through it selectTab, search only this
     * list.
     */
    var otherTabs = ArrayList<LandingTabListItem>()
        private set
    var pendingTabs = ArrayList<Any>()
        private set
    /**
     * This stays empty until resetTabs is called, so getTabItem returns null before
     * that.
     */
    private var tabFragments = HashMap<String, BaseFragment>()
    /**
     * Created with default settings, so there is no replay and no buffer: a list emitted while
     * nobody collects is dropped, and collectors must subscribe before loadTabsData runs. The
     * exposed type is read-only, so emitting goes through a cast back to MutableSharedFlow.
     */
    var tabStateFlow: SharedFlow<List<LandingTabListItem>> = MutableSharedFlow()
        private set

    init {
        // Injection runs during construction, so tabsRepository is set before any method can read
        // it.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /**
     * Creates a new instance of every tab fragment each time it runs; resetTabs calls it after
     * clearing the map.
     */
    private fun initTabFragments() {
        // Keys must match tab tags exactly, including case, or getTabItem returns null for
        // that tab.
        tabFragments["home_tab"] = DashboardFragment.createDashboardFragment()
        tabFragments["vahan_info_tab"] = VahanInfoFragment.newInstance()
        tabFragments["tracking_Tab"] = HomeFragment.createInstance()
        tabFragments["reports_tab"] = ReportsFragment.newInstance()
        tabFragments["documents_tab"] = DocumentsFragment.create()
        tabFragments["maintenance_tab"] = MaintenanceFragment.newInstance()
        tabFragments["alerts_tab"] = AlertsFragment.create()
        tabFragments["device_tab"] = DeviceFragment.newInstance()
        tabFragments["more_tab"] = MoreFragment.Companion.create()
        tabFragments["geofence_tab"] = GeofenceFragment.newInstance()
        tabFragments["manage_driver_tab"] =
            ManageDriverFragment.newInstance(getString(R.string.manage_driver))
        tabFragments["profile_tab"] = ProfileFragment.newInstance()
        // The helpdesk fragment gets an entry-source argument naming the landing screen as where
        // it was opened from.
        tabFragments["helpdesk_tab"] = HelpdeskFragment.newInstance(
            Bundle().apply { putString("entry_source", "source_landing_activity") }
        )
        tabFragments["subscription_list_tab"] = SubscriptionListFragment.newInstance()
    }

    // Takes the first bottom-bar tabs, appends the "more" tab and publishes the result.
    private suspend fun addVisibleTabs(tabs: List<LandingTabListItem>) {
        // isPrimaryTab is nullable, so only an explicit true counts; tabs with null or false stay
        // out of the bar.
        val bottomTabs = tabs.filter { it.isPrimaryTab == true }
        // min keeps subList in range: with two primary tabs it copies indices 0 until 2, and with
        // seven it stops at 3.
        pinnedTabs.addAll(bottomTabs.subList(0, min(bottomTabs.size, maxVisibleTabs)))
        pinnedTabs.add(LandingTabsProvider.createMoreTab())
        (tabStateFlow as? MutableSharedFlow<List<LandingTabListItem>>)?.emit(pinnedTabs)
    }

    // The last visible entry is the "more" tab, so it is left out of the offset.
    private fun addMoreTabs(tabs: List<LandingTabListItem>) {
        // For example, with five bottom tabs pinnedTabs holds three tabs plus "more", so otherTabs
        // starts at index 3 of the full list.
        otherTabs.addAll(tabs.subList(min(pinnedTabs.size - 1, maxVisibleTabs), tabs.size))
    }

    private fun loadTabs() {
        // Runs on viewModelScope, so the work is cancelled with the ViewModel.
        viewModelScope.launch {
            val tabs = LandingTabsProvider.buildTabs()
            // Visible tabs must be built first, because the more-tab offset is read from
            // pinnedTabs.size.
            addVisibleTabs(tabs)
            addMoreTabs(tabs)
        }
    }

    fun updateTabFlag(value: Boolean) {
        pendingRefresh = value
    }

    fun selectTab(tabTag: String) {
        val item = findOtherTab(tabTag)
        if (item != null) {
            // setValue must run on the main thread; use selectLandingTab from other threads. Tags
            // not found in otherTabs are ignored.
            mutableTabSelection.value = item
        }
    }

    fun onThirdPartyLinkResponse(thirdPartyLinkResponse: ThirdPartyLinkResponse) {
        pendingTabs.clear()
        // Always fails once the stored links are cleared.
        throw NullPointerException()
    }

    fun requestRefresh() {
        mutableRefreshEvent.value = true
    }

    /**
     * Returns the instance stored in the map, so the same fragment object comes back on every call
     * until resetTabs replaces it.
     */
    fun getTabItem(tabTag: String): BaseFragment? {
        return tabFragments.takeIf { it.containsKey(tabTag) }?.get(tabTag)
    }

    /**
     * Searches only pinnedTabs, so -1 also covers tags that exist only behind "more"; with
     * duplicate tags, the first match's position is returned.
     */
    fun indexOfTab(tabTag: String): Int {
        for (item in pinnedTabs) {
            if (item.tabTag == tabTag) {
                return pinnedTabs.indexOf(item)
            }
        }
        return -1
    }

    fun findOtherTab(tabTag: String): LandingTabListItem? {
        for (item in otherTabs) {
            if (item.tabTag == tabTag) {
                return item
            }
        }
        return null
    }

    fun loadTabsData() {
        loadTabs()
    }

    /**
     * Tags are compared by exact, case-sensitive string equality.
     */
    fun hasPinnedTab(tabTag: String): Boolean {
        return pinnedTabs.any { it.tabTag == tabTag }
    }

    /**
     * A null tag gives true without consulting the lists; any other tag returns whatever
     * hasPinnedTab reports.
     */
    fun isTabMissing(tabTag: String?): Boolean {
        if (tabTag == null) {
            return true
        }
        return hasPinnedTab(tabTag)
    }

    /**
     * postValue lets background threads select a tab; observers receive the value later on the
     * main thread.
     */
    fun selectLandingTab(landingTabListItem: LandingTabListItem) {
        mutableTabSelection.postValue(landingTabListItem)
    }

    /**
     * Clearing first drops the old fragment instances, so getTabItem hands out new ones
     * afterwards.
     */
    fun resetTabs() {
        tabFragments.clear()
        initTabFragments()
    }
}
