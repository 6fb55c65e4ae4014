package com.ixlevio.newNavigation.landing

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import landing.LandingViewModel
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cache.expiry.RatingRepository
import app.injection2.AppComponentHolder
import app.landing.LandingTabListItem
import app.landing.TabSelectionListener
import app.handlers.Enableable
import app.init.Initializable
import app.ui.base.SwipeRefreshHost
import app.storage.PrefsStore
import app.ui.base.BaseListFragment
import com.google.android.material.tabs.TabLayout
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import deeplink.DeeplinkHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import links.ThirdPartyLinksResponse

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

    private val landingViewModel: LandingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What the landing's view model does when the home opens: the consent check, the support
        // links, and the count of new notices on the bell.
        landingViewModel.notificationCount.observe(this) { count ->
            setBadgeText(if ((count ?: 0) > 0) count.toString() else "")
        }
        landingViewModel.checkConsentAgreement()
        landingViewModel.fetchAmazonLinks()
        landingViewModel.fetchNotificationCount()
    }

    override fun onStart() {
        super.onStart()
        setTrackingClickListener { startActivity(Intent().setClassName(this, ALL_VEHICLE_MAP)) }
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

    /**
     * Asks the tab host to refresh: the tabs view model's requestRefresh, which closes the "more" overlay
     * and goes back to the tab before it. The view model is named by class, like the screens in
     * ActivityNavigator, so that this base class (and every tab that reaches it through BaseListFragment)
     * does not tie all the tabs into one compile unit; it is the same activity-scoped instance the
     * subclass uses.
     */
    fun refreshDashboard() {
        val tabsViewModel = ViewModelProvider(this)[Class.forName(HOME_TABS_VIEW_MODEL).asSubclass(ViewModel::class.java)]
        tabsViewModel.javaClass.getMethod("requestRefresh").invoke(tabsViewModel)
    }

    /** Hands a link the landing was opened with to the link handler, which posts a DeeplinkEvent. */
    protected fun processDeeplink() {
        if (intent?.data != null) {
            DeeplinkHandler.INSTANCE.openDeeplink(intent)
        }
    }

    protected fun handleTabChange(tab: TabLayout.Tab?, tag: String, fragment: BaseListFragment?) {
        currentFragment = fragment
        updateLandingTabItem(LandingTabListItem(tag, tab?.text?.toString().orEmpty(), null, true))
    }

    // A tab shown from "More" comes with its tag and no bottom-bar tab.
    override fun whenTabSelected(tab: TabLayout.Tab?, tag: String?, baseListFragment: BaseListFragment?) {
        handleTabChange(tab, tag ?: tab?.tag.toString(), baseListFragment)
        // Posted, so the tab's fragment transaction has run first; each tab loads through its own hook.
        baseListFragment?.let { window.decorView.post { onTabShown(it) } }
    }

    /** The tabs load what they show when the home brings them up; nothing else calls these hooks. */
    private fun onTabShown(fragment: BaseListFragment) {
        if (!fragment.isAdded) return
        fragment.refresh()
        (fragment as? Initializable)?.onInitialize()
        (fragment as? Enableable)?.refreshContent()
        (fragment as? SwipeRefreshHost)?.onTabSelected()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    private companion object {
        const val ALL_VEHICLE_MAP = "com.ixlevio.allvehiclemap.AllVehicleMapActivity"
        const val HOME_TABS_VIEW_MODEL = "landing.HomeTabsViewModel"
    }
}
