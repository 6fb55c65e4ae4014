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
import app.home.HomeFragment
import app.callbacks2.ResultCallback2
import app.documents.dashboard.AddDocumentSheetFragment
import app.landing.LandingObserver
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.common.eventbus.FlagEvent
import deeplink.DeeplinkEvent
import deeplink.DeeplinkNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import links.ThirdPartyLinksResponse

/**
 * The signed-in home: the landing tabs with the vehicle map button and the footer actions. A
 * subclass lays the screen out; this class keeps the tab in front, opens the links it is started
 * with, and starts the all-vehicles map from its button.
 */
abstract class LandingActivity : BaseLandingActivity(), TabSelectionListener, ResultCallback2 {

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
        // What the landing's view model does when the home opens: the consent check and the support
        // links. The count of new notices on the bell is fetched each time the home comes back (onStart).
        landingViewModel.notificationCount.observe(this) { count ->
            setBadgeText(if ((count ?: 0) > 0) count.toString() else "")
        }
        landingViewModel.checkConsentAgreement()
        landingViewModel.fetchAmazonLinks()
        landingViewModel.events.observe(this, LandingObserver(this))
        landingViewModel.onStart()
        // The rating prompt may show once each time the home opens (RatingRepository keeps it to once in five days).
        RatingRepository.setEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        setTrackingClickListener { startActivity(Intent().setClassName(this, ALL_VEHICLE_MAP)) }
        registerEventBus()
        notificationCountJob = landingViewModel.fetchNotificationCount()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
        notificationCountJob?.cancel()
    }

    private var notificationCountJob: Job? = null

    /** A screen asked for the rating prompt (RatingRepository.setScreen): it shows when the home is back in front. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRatingRequested(event: FlagEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        RatingRepository.companion.promptRating(this, "LANDING")
    }

    private var routeLink = false

    /** A link the home was opened with (DeeplinkCallback): a tab of the home, or the screen that DeeplinkNavigator names (a document's too). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkReceived(event: DeeplinkEvent) {
        when (event.message) {
            "home_tab" -> selectLandingTab("home_tab")
            "deeplink_alert" -> selectLandingTab("alerts_tab")
            "deeplink_maintenance" -> selectLandingTab("maintenance_tab")
            "support_detail" -> selectLandingTab("helpdesk_tab")
            // a home that is closing (signed out: it went on to the sign-in, which keeps the link) routes nothing
            "other_deeplink", "document_detail" -> if (routeLink && !isFinishing) {
                routeLink = false
                DeeplinkNavigator(this).navigate(event.`object`?.toString())
            }
        }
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

    /**
     * Hands a link the landing was opened with to the link handler, which posts a DeeplinkEvent. Only this home routes
     * its own link, and not one that DeeplinkNavigator has already routed here (DECODED_LINK): that would loop.
     */
    protected fun processDeeplink() {
        if (intent?.data != null) {
            routeLink = !intent.getBooleanExtra("DECODED_LINK", false)
            DeeplinkHandler.INSTANCE.openDeeplink(intent)
        }
    }

    protected fun handleTabChange(tab: TabLayout.Tab?, tag: String, fragment: BaseListFragment?) {
        currentFragment = fragment
        // The footer (the maintenance tab's schedule actions) shows under that tab alone.
        setMaintenanceFragmentActive(tag == MAINTENANCE_TAB)
        // The map button is the tracking tab's, while that lists the vehicles; no other tab shows it.
        (fragment as? HomeFragment)?.callbackAfterTrackFragmentInitialization { updateTrackingTab(it) } ?: setFeatureEnabled(false)
        updateLandingTabItem(LandingTabListItem(tag, tab?.text?.toString().orEmpty(), null, true))
    }

    // A tab shown from "More" comes with its tag and no bottom-bar tab.
    override fun whenTabSelected(tab: TabLayout.Tab?, tag: String?, baseListFragment: BaseListFragment?) {
        handleTabChange(tab, tag ?: tab?.tag.toString(), baseListFragment)
        showDocumentSheet((tag ?: tab?.tag.toString()) == DOCUMENTS_TAB)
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

    private val documentSheet get() = supportFragmentManager.findFragmentByTag(ADD_DOCUMENT_SHEET) as? AddDocumentSheetFragment

    /** The documents tab's add-document sheet stands over the tab while that tab is in front. */
    private fun showDocumentSheet(show: Boolean) {
        val sheet = documentSheet
        if (show && sheet == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.document_sheet_container, AddDocumentSheetFragment(), ADD_DOCUMENT_SHEET).commit()
        } else if (!show && sheet != null) {
            supportFragmentManager.beginTransaction().remove(sheet).commit()
        }
    }

    /** The documents tab went back from a step: the sheet closes its open button. */
    override fun onSuccess() {
        documentSheet?.updateFabState()
    }

    /** The documents tab's list changed between empty and not: the sheet shows the button that fits. */
    override fun onFailure() {
        documentSheet?.setActionButtonsVisible(true)
    }

    companion object {
        /** LandingObserver's hand-over: the landing item that the landing view model's event names. */
        @JvmStatic
        fun onLandingItemClicked(activity: LandingActivity, item: ThirdPartyLinksResponse?) {
            item?.let { activity.addLandingItem(it) }
        }

        private const val DOCUMENTS_TAB = "documents_tab"
        private const val MAINTENANCE_TAB = "maintenance_tab"
        private const val ADD_DOCUMENT_SHEET = "add_document_sheet"
        private const val ALL_VEHICLE_MAP = "com.ixlevio.allvehiclemap.AllVehicleMapActivity"
        private const val HOME_TABS_VIEW_MODEL = "landing.HomeTabsViewModel"
    }
}
