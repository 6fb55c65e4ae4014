package landing

import alerts.AlertsFragment
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.SingleEventLiveData
import app.ext.getString
import app.injection2.AppComponentHolder
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.maintenanceReminders.fragments.MaintenanceFragment
import com.ixlevio.newReports.fragment.ReportsFragment
import device.DeviceFragment
import documents.DocumentsFragment
import driver.ManageDriverFragment
import geofence.GeofenceFragment
import helpdesk.HelpdeskFragment
import app.home.HomeFragment
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.landing.LandingTabListItem
import landing.tabs.LandingTabsProvider
import more.MoreFragment
import injection.receiver.ProfileFragment
import repository.TabsRepository
import ordersummary.SubscriptionListFragment
import thirdparty.ThirdPartyLinkResponse
import tracking.TrackingFragment
import vahan.VahanInfoFragment

class HomeTabsViewModel : ViewModel() {
    @Inject
    lateinit var tabsRepository: TabsRepository

    var currentTab: TabLayout.Tab? = null
    var lastTab: TabLayout.Tab? = null
    private var tabFlag: Boolean? = null

    private val mutableTabSelection = SingleEventLiveData<LandingTabListItem>()
    val tabSelection: SingleEventLiveData<LandingTabListItem> = mutableTabSelection

    private val mutableRefreshEvent = SingleEventLiveData<Boolean>()
    val refreshEvent: SingleEventLiveData<Boolean> = mutableRefreshEvent

    /**
     * At most three bottom tabs are shown, and the "more" tab follows them, so the bar holds up to
     * four entries.
     */
    private val maxVisibleTabs = 3

    var visibleTabs = ArrayList<LandingTabListItem>()
        private set
    var moreTabs = ArrayList<LandingTabListItem>()
        private set
    var thirdPartyLinks = ArrayList<Any>()
        private set
    /**
     * This stays empty until refreshTabFragments is called, so getTabFragment returns null before
     * that.
     */
    private var tabFragments = HashMap<String, BaseFragment>()
    var visibleTabsFlow: SharedFlow<List<LandingTabListItem>> = MutableSharedFlow()
        private set

    init {
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    private fun initTabFragments() {
        // Keys must match tab tags exactly, including case, or getTabFragment returns null for
        // that tab.
        tabFragments["home_tab"] = HomeFragment.newInstance()
        tabFragments["vahan_info_tab"] = VahanInfoFragment.newInstance()
        tabFragments["tracking_Tab"] = TrackingFragment.newInstance()
        tabFragments["reports_tab"] = ReportsFragment.newInstance()
        tabFragments["documents_tab"] = DocumentsFragment.newInstance()
        tabFragments["maintenance_tab"] = MaintenanceFragment.newInstance()
        tabFragments["alerts_tab"] = AlertsFragment.newInstance()
        tabFragments["device_tab"] = DeviceFragment.newInstance()
        tabFragments["more_tab"] = MoreFragment.newInstance()
        tabFragments["geofence_tab"] = GeofenceFragment.newInstance()
        tabFragments["manage_driver_tab"] =
            ManageDriverFragment.newInstance(getString(R.string.manage_driver))
        tabFragments["profile_tab"] = ProfileFragment.newInstance()
        tabFragments["helpdesk_tab"] = HelpdeskFragment.newInstance(
            Bundle().apply { putString("entry_source", "source_landing_activity") }
        )
        tabFragments["subscription_list_tab"] = SubscriptionListFragment.newInstance()
    }

    // Takes the first bottom-bar tabs, appends the "more" tab and publishes the result.
    private suspend fun addVisibleTabs(tabs: List<LandingTabListItem>) {
        // A null isBottomTab counts as not a bottom tab.
        val bottomTabs = tabs.filter { it.isBottomTab == true }
        visibleTabs.addAll(bottomTabs.subList(0, min(bottomTabs.size, maxVisibleTabs)))
        // The flow below has no replay or buffer, so emitting waits for current collectors and the
        // list is lost if none are collecting.
        visibleTabs.add(LandingTabsProvider.getMoreTab())
        (visibleTabsFlow as? MutableSharedFlow<List<LandingTabListItem>>)?.emit(visibleTabs)
    }

    // The last visible entry is the "more" tab, so it is left out of the offset.
    private fun addMoreTabs(tabs: List<LandingTabListItem>) {
        // For example, with five bottom tabs visibleTabs holds three tabs plus "more", so moreTabs
        // starts at index 3 of the full list.
        moreTabs.addAll(tabs.subList(min(visibleTabs.size - 1, maxVisibleTabs), tabs.size))
    }

    private fun loadTabs() {
        viewModelScope.launch {
            val tabs = LandingTabsProvider.getTabs()
            // Visible tabs must be built first, because the more-tab offset is read from
            // visibleTabs.size.
            addVisibleTabs(tabs)
            addMoreTabs(tabs)
        }
    }

    fun updateTabFlag(value: Boolean) {
        tabFlag = value
    }

    fun selectMoreTab(tabTag: String) {
        val item = findMoreTab(tabTag)
        if (item != null) {
            // setValue must run on the main thread; use postSelectedTab from other threads. Tags
            // not found in moreTabs are ignored.
            mutableTabSelection.value = item
        }
    }

    fun updateThirdPartyLinks(thirdPartyLinkResponse: ThirdPartyLinkResponse) {
        thirdPartyLinks.clear()
        // Always fails once the stored links are cleared.
        throw NullPointerException()
    }

    fun triggerRefresh() {
        mutableRefreshEvent.value = true
    }

    fun getTabFragment(tabTag: String): BaseFragment? {
        return tabFragments.takeIf { it.containsKey(tabTag) }?.get(tabTag)
    }

    fun getVisibleTabIndex(tabTag: String): Int {
        for (item in visibleTabs) {
            if (item.tag == tabTag) {
                // This is the index of the first matching item; -1 means no visible tab has the
                // tag.
                return visibleTabs.indexOf(item)
            }
        }
        return -1
    }

    fun findMoreTab(tabTag: String): LandingTabListItem? {
        for (item in moreTabs) {
            if (item.tag == tabTag) {
                return item
            }
        }
        return null
    }

    fun fetchTabs() {
        loadTabs()
    }

    fun isVisibleTab(tabTag: String): Boolean {
        return visibleTabs.any { it.tag == tabTag }
    }

    fun isVisibleTabOrNone(tabTag: String?): Boolean {
        // A null tag is treated as visible.
        if (tabTag == null) {
            return true
        }
        return isVisibleTab(tabTag)
    }

    fun postSelectedTab(landingTabListItem: LandingTabListItem) {
        mutableTabSelection.postValue(landingTabListItem)
    }

    fun refreshTabFragments() {
        // Clearing first means every refresh creates new fragment instances for all tags.
        tabFragments.clear()
        initTabFragments()
    }
}
