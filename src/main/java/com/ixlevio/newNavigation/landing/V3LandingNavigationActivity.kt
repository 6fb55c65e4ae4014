/*
 * Hosts the landing screen: a primary tab fragment and a secondary tab fragment share one
 * container and are switched through a LocoFragmentController that observes the activity
 * lifecycle. Tab data is loaded by the view model either during onCreate, if the app initialiser
 * is already done, or later on its success event. External tab requests go through selectTab,
 * which switches the primary fragment's tab, asks the view model to select a tab, or refreshes the
 * secondary fragment's data. Each tabSelection emission then replaces the secondary fragment. The
 * remaining overrides wire the footer buttons, map button, badge and snackbar onto the view
 * bindings.
 */
package com.ixlevio.newNavigation.landing

import app.ui.extensions.setActionBarHomeUpDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.ixlevio.common.controller.LocoFragmentController
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import app.binding.ActivityLandingBinding
import app.binding.FooterLandingBinding
import app.ui.extensions.animateVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import landing.HomeTabsViewModel
import app.landing.LandingTabListItem
import app.landing.Toggleable
import app.image.ResourceIds
import app.tabs.MainTabsFragment
import app.tabs.SecondaryTabFragment
import app.init.AppInitializer
import com.ixlevio.common.eventbus.BaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import links.ThirdPartyLinksResponse as ThirdPartyLink

class V3LandingNavigationActivity : LandingActivity() {

    /**
     * Nulled in onDestroy, so every later binding?. call does nothing.
     */
    private var binding: ActivityLandingBinding? = null
    /**
     * Stays null when the layout has no footer, which turns the footer button setters into no-ops.
     */
    private var footerBinding: FooterLandingBinding? = null

    private val viewModel: HomeTabsViewModel by viewModels()
    private var primaryFragment: MainTabsFragment? = null
    /**
     * Bundle key for the primary fragment reference; onSaveInstanceState writes it and
     * restorePrimaryFragment reads it.
     */
    private val savedStateKey = "v3_primary_fragment_saved_state_key"
    /**
     * Every add, remove and hide goes through this controller, so those calls silently do nothing
     * while it is null.
     */
    private var fragmentController: LocoFragmentController? = null

    /**
     * Chooses which Toggleable handles back, defaulting to the current fragment's tag. If the view
     * model reports the tag missing, the primary fragment is returned. Otherwise the previous and
     * selected tabs are re-added and the secondary fragment is returned. A matching fragment must
     * be attached, because first() throws otherwise.
     */
    private fun findCurrentFragment(tag: String? = currentFragment?.tag): Toggleable {

        return if (viewModel.isTabMissing(tag)) {
            supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
        } else {
            addInitialTabs()
            supportFragmentManager.fragments.filterIsInstance<SecondaryTabFragment>().first()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater).also {
            footerBinding = it.footer?.root?.let { FooterLandingBinding.bind(it) }
        }
        setContentView(binding?.root)
        // Must run before restorePrimaryFragment, which adds the primary fragment through the
        // controller; with a null controller that add would be skipped.
        setupFragmentController()
        // The tabs follow the user's permissions: built once the app initialiser has loaded them.
        if (AppInitializer.INSTANCE.isInitialised) viewModel.loadTabsData()

        restorePrimaryFragment(savedInstanceState)
        startObserving()
        setActionBarHomeUpDrawable()
        processDeeplink()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitialisableEvent(event: BaseEvent) {
        // The empty pinnedTabs check stops a repeated success event, or one arriving after
        // onCreate already loaded, from loading the tabs a second time.
        if (event.message == "app_initialiser_initialised_success" && viewModel.pinnedTabs.isEmpty()) viewModel.loadTabsData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this activity instance across recreation, so the flag is
        // cleared rather than carried over.
        viewModel.pendingRefresh = false
        fragmentController = null
        binding = null
    }

    private fun restorePrimaryFragment(bundle: Bundle?) {
        // A null bundle means a fresh start. On recreation the fragment manager has already
        // restored the fragment, so only the reference is fetched; adding it again would stack a
        // second copy.
        if (bundle == null) {
            addPrimaryFragment()
        } else {
            supportFragmentManager.getFragment(bundle, savedStateKey)?.let {
                primaryFragment = it as MainTabsFragment
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so the reference is inside the bundle that gets saved.
        primaryFragment?.let {
            supportFragmentManager.putFragment(outState, savedStateKey, it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun setupFragmentController() {
        fragmentController =
            LocoFragmentController(supportFragmentManager).also { lifecycle.addObserver(it) }
    }

    private fun addPrimaryFragment() {
        // Reuses an existing instance instead of building a new one.
        val fragment = primaryFragment ?: MainTabsFragment.newInstance().also {
            primaryFragment = it
        }
        fragmentController?.toggleFragment(fragment, ResourceIds.fragmentContainer, null, false)
    }

    /**
     * Fills the attached secondary fragment with the view model's other tab for this tag, or does
     * nothing if none is attached. It switches to main because callers run on Dispatchers.Default.
     */
    private suspend fun updateTabFragment(tag: String) {
        withContext(mainDispatcher) {
            supportFragmentManager.fragments.filterIsInstance<SecondaryTabFragment>().firstOrNull()
                ?.setTabData(viewModel.findOtherTab(tag))
        }
    }

    /**
     * Registers onChange only when the LiveData has no observer, so a second call cannot deliver
     * each emission twice.
     */
    private fun observeViewModel() =
        if (viewModel.tabSelection.hasObservers()) Unit else
            viewModel.tabSelection.observe(this, ::onChange)

    private fun onChange(item: LandingTabListItem) {
        updateLandingTabItem(item)
        // Every emission builds a fresh SecondaryTabFragment instance; the closed (hidden) one goes,
        // so that the one in front is the only one and lets its tab's screen go.
        supportFragmentManager.fragments.filterIsInstance<SecondaryTabFragment>().forEach { fragmentController?.removeFragment(it) }
        val newTabFragment = SecondaryTabFragment.newInstance(item.tabTag, item.tabTitle)
        fragmentController?.toggleFragment(newTabFragment, ResourceIds.fragmentContainer, null, false)
    }

    private fun startObserving() {
        observeViewModel()
    }

    /**
     * The tab in front pops its own screens first; otherwise its secondary screen closes or the first tab comes back.
     * The tab's tag is read first: the tab may go to another one as it goes back (the documents tab refreshes the home).
     */
    override fun popFragmentBack() {
        val tag = currentFragment?.tag
        // isEnabled() is called for its effect; anything other than true from the front fragment,
        // including a non-Toggleable fragment, hands back handling to findCurrentFragment with the
        // tag read earlier.
        if ((currentFragment as? Toggleable)?.isEnabled() != true) findCurrentFragment(tag).isEnabled()
    }

    /** Up in a tab goes back as the back button does: the home is the signed-in root, not a screen above sign-in. */
    override fun navigateUpOrBack() = onBackPressed()

    private suspend fun showTabFragmentSuspend(tag: String) {
        // The secondary fragment is hidden only while the current tag is known to the view model;
        // otherwise the primary fragment is already showing.
        if (!viewModel.isTabMissing(currentFragment?.tag))
            withContext(mainDispatcher) {
                hideCurrentFragmentNow()
            }

        showTabFragment(tag)
    }

    /**
     * Returns null when no primary fragment is attached.
     */
    private suspend fun showTabFragment(tag: String) = withContext(mainDispatcher) {
        supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>()
            .firstOrNull()
            ?.selectTabByTag(tag)
    }

    /**
     * Deferred until the activity is started. The branch is chosen on Default, with UI work moved
     * to main. For a pinned tag, the secondary fragment is hidden and the primary switches tabs.
     * If the current tag is missing, the view model selects the tab and its emission rebuilds the
     * secondary fragment through onChange. Otherwise the existing secondary fragment gets new
     * data.
     */
    private fun selectTab(tag: String) {
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Default) {
                when {
                    viewModel.hasPinnedTab(tag) -> {
                        showTabFragmentSuspend(tag)
                    }

                    viewModel.isTabMissing(currentFragment?.tag) -> withContext(mainDispatcher) { viewModel.selectTab(tag) }
                    else -> updateTabFragment(tag)
                }
            }
        }
    }

    override fun addLandingItem(thirdPartyLink: ThirdPartyLink) =
        viewModel.onThirdPartyLinkResponse(thirdPartyLink)

    override fun setBadgeText(countString: String) {
        // Waits until resumed so the count lands on a live primary fragment; it does nothing if
        // none is held.
        lifecycleScope.launchWhenResumed { primaryFragment?.showTabCount(countString) }
    }

    override fun setMaintenanceFragmentActive(isActive: Boolean) {
        binding?.mapCard?.let { it.animateVisibility(isActive) }
    }

    override fun setFeatureEnabled(isNewMapImportsActive: Boolean) {
        if (isNewMapImportsActive) binding?.vehicleMapFab?.show() else binding?.vehicleMapFab?.hide()
    }

    override fun setVehicleTabVisible(isVisible: Boolean) {
        binding?.primaryStickyButton?.let {
            it.animateVisibility(isVisible)
        }
    }

    override fun setWritePermissionEnabled(enabled: Boolean) {
        footerBinding?.addServiceButton?.let {
            it.animateVisibility(enabled)
        }
    }

    override fun isBackNavigationLocked(): Boolean {

        // Back is locked only when the current tag is missing from the view model and the first
        // tab (position 0) is selected. A null selectedTab yields false.
        val isPartiallyHidden = viewModel.isTabMissing(currentFragment?.tag)

        return isPartiallyHidden && viewModel.selectedTab?.position == 0
    }

    override fun setTrackingClickListener(allVehicleMapClicklistener: View.OnClickListener) {
        binding?.vehicleMapFab?.setOnClickListener(allVehicleMapClicklistener)
    }

    override fun addLandingButton(
        addServiceString: String,
        serviceRecordButtonClickListener: View.OnClickListener
    ) {
        footerBinding?.addServiceButton?.let {
            it.text = addServiceString
            it.setOnClickListener(serviceRecordButtonClickListener)
            it.isAllCaps = false
        }
    }

    override fun addLandingAction(
        serviceScheduleString: String,
        serviceScheduleButtonClickListener: View.OnClickListener
    ) {
        footerBinding?.serviceScheduleText?.let {
            it.text = serviceScheduleString
            it.isAllCaps = false
            it.setOnClickListener(serviceScheduleButtonClickListener)
        }
    }

    override fun showSnackbar(
        snackBarTitle: String,
        @StringRes actionTextResId: Int,
        actionCallback: () -> Unit
    ) {
        // LENGTH_INDEFINITE keeps the snackbar until its action runs or it is dismissed; showing
        // waits for the started state.
        lifecycleScope.launchWhenStarted {
            binding?.root?.let {
                Snackbar.make(
                    it,
                    snackBarTitle,
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(actionTextResId) { actionCallback() }.show()
            }
        }
    }

    override fun showRequestDemoCta(cta: RequestDemoCtaModel) {
        binding?.primaryStickyButton?.setDeeplinkCta(cta)
    }

    override fun selectLandingTab(tabTag: String) = selectTab(tabTag)

    private fun addTab(tab: TabLayout.Tab) {
        // toString() turns a null tag into the text "null", which is then looked up like any other
        // tag.
        val tag = tab.tag.toString()
        handleTabChange(tab, tag, viewModel.getTabItem(tag))
    }

    private fun addInitialTabs() {
        // The previous tab is handled before the selected one, so the selected tab's change is
        // applied last.
        viewModel.previousTab?.let { addTab(it) }
        viewModel.selectedTab?.let { addTab(it) }
    }

    private fun hideCurrentFragmentNow() {
        // Acts on the first attached secondary fragment and throws if none is attached.
        fragmentController?.setFragmentHidden(
            supportFragmentManager.fragments.filterIsInstance<SecondaryTabFragment>().first(), false
        )
    }
}
