package com.ixlevio.newNavigation.landing

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cache.expiry.RatingRepository
import app.injection2.AppComponentHolder
import app.landing.LandingObserver
import app.landing.TabSelectionListener
import app.storage.PrefsStore
import app.tabs2.TabProvider
import app.ui.base.BaseListFragment
import com.google.android.material.tabs.TabLayout
import com.ixlevio.allvehiclemap.AllVehicleMapActivity
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import deeplink.DeeplinkEvent
import deeplink.DeeplinkHandler
import deeplink.DeeplinkNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import landing.HomeTabsViewModel
import landing.LandingViewModel
import links.ThirdPartyLinksResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The signed-in home: the landing tabs with the vehicle map button and the footer actions. A
 * subclass lays the screen out; this class keeps the tab in front, opens the links it is started
 * with, and starts the all-vehicles map from its button.
 */
abstract class LandingActivity : BaseLandingActivity(), TabSelectionListener {

    lateinit var appRatingManager: RatingRepository
    lateinit var mainScope: CoroutineDispatcher
    lateinit var mainDispatcher: MainCoroutineDispatcher
    lateinit var sharedPrefDeleting: dagger.Lazy<PrefsStore>
    lateinit var sharedPrefNonDeleting: dagger.Lazy<PrefsStore>

    private val tabsViewModel: HomeTabsViewModel by lazy { ViewModelProvider(this)[HomeTabsViewModel::class.java] }
    private val landingViewModel: LandingViewModel by lazy { ViewModelProvider(this)[LandingViewModel::class.java] }

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /** The fragment of the tab in front; its tag is the tab's tag. */
    var currentFragment: Fragment? = null
        private set

    abstract fun popFragmentBack()
    abstract fun addLandingItem(thirdPartyLink: ThirdPartyLinksResponse)
    abstract fun setBadgeText(countString: String)
    abstract fun setMaintenanceFragmentActive(isActive: Boolean)
    abstract fun setFeatureEnabled(isNewMapImportsActive: Boolean)
    abstract fun setVehicleTabVisible(isVisible: Boolean)
    abstract fun setWritePermissionEnabled(enabled: Boolean)
    abstract fun isBackNavigationLocked(): Boolean
    abstract fun setTrackingClickListener(allVehicleMapClicklistener: View.OnClickListener)
    abstract fun addLandingButton(addServiceString: String, serviceRecordButtonClickListener: View.OnClickListener)
    abstract fun addLandingAction(serviceScheduleString: String, serviceScheduleButtonClickListener: View.OnClickListener)
    abstract fun showRequestDemoCta(cta: RequestDemoCtaModel)
    abstract fun selectLandingTab(tabTag: String)

    override fun onStart() {
        super.onStart()
        setTrackingClickListener { startActivity(Intent(this, AllVehicleMapActivity::class.java)) }
        landingViewModel.events.observe(this, LandingObserver(this))
        landingViewModel.onStart()
    }

    override fun onBackPressed() {
        if (isBackNavigationLocked()) {
            super.onBackPressed()
        } else {
            popFragmentBack()
        }
    }

    /** The home tab shows the map button only while it lists the vehicles. */
    fun updateTrackingTab(isHomeTab: Boolean) {
        setFeatureEnabled(!isHomeTab)
    }

    fun refreshDashboard() {
        tabsViewModel.requestRefresh()
    }

    /** Hands a link the landing was opened with to the link handler, which posts a DeeplinkEvent. */
    protected fun processDeeplink() {
        if (intent?.data != null) {
            DeeplinkHandler.INSTANCE.openDeeplink(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkEvent(event: DeeplinkEvent) {
        val uri = event.`object` as? android.net.Uri
        when (event.message) {
            "home_tab" -> selectLandingTab(TabProvider.deeplinkToTabTag(uri?.getQueryParameter("screen").orEmpty()))
            "deeplink_alert" -> selectLandingTab("alerts_tab")
            "deeplink_maintenance" -> selectLandingTab("maintenance_tab")
            "support_detail" -> selectLandingTab("helpdesk_tab")
            "other_deeplink" -> uri?.let { DeeplinkNavigator(this).navigate(it.toString()) }
        }
    }

    protected fun handleTabChange(tab: TabLayout.Tab, tag: String, fragment: BaseListFragment?) {
        currentFragment = fragment
        tabsViewModel.pinnedTabs.firstOrNull { it.tabTag == tag }?.let { updateLandingTabItem(it) }
    }

    override fun whenTabSelected(tab: TabLayout.Tab, tag: String?, baseListFragment: BaseListFragment?) {
        handleTabChange(tab, tag ?: tab.tag.toString(), baseListFragment)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    companion object {
        /** The contact links were fetched: the landing's tabs are refreshed to show them. */
        @JvmStatic
        fun onLandingItemClicked(activity: LandingActivity, item: Any?) {
            activity.refreshDashboard()
        }
    }
}
