/*
 * Runs a tab bar whose tabs come from a HomeTabsViewModel shared with the activity, and shows one
 * child fragment per tab in a container through a LocoFragmentController. onViewReady2 builds the
 * header and registers this fragment as the tab listener. It then builds tabs from the view
 * model's pinned tabs, or collects its tab flow when none are pinned yet. The selection callbacks
 * record the selected and previous tabs in the view model, restyle the tab views, and add, remove
 * or hide tab fragments. The "more_tab" tab works as an overlay that is hidden or removed to get
 * back to the tab before it.
 */
package app.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsLogger
import app.base.BaseLegacyFragment
import app.base.BaseNavigationFragment
import app.binding.ComposeIconBinding
import app.binding.TabsLayoutBinding
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.ResourceIds
import app.landing.LandingTabListItem
import app.landing.TabSelectionListener
import app.landing.Toggleable
import app.provider.ActivityNavigator
import app.tabs2.TabProvider
import app.ui.extensions.applyPrimaryTextColor
import app.ui.extensions.loadImage
import app.ui.extensions.makeVisible
import app.ui.extensions.replaceWithDefault
import app.ui.extensions.setInvisible
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.tintWithColor
import app.ui.extensions.tintWithPrimary
import app.ui.extensions.updateVisibility
import app.util.DeviceUtils
import app.util.LogoutManager
import com.google.android.material.tabs.TabLayout
import com.ixlevio.common.controller.LocoFragmentController
import com.ixlevio.common.newWidgets.LocoImageView
import com.ixlevio.common.newWidgets.LocoTextView
import androidx.core.content.ContextCompat
import injection.InjectionProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landing.HomeTabsViewModel
import prefs.PrefsManager

/**
 * isEnabled always returns true, after it has closed "more_tab" or selected the default tab.
 */
class MainTabsFragment : BaseNavigationFragment(), TabLayout.OnTabSelectedListener, Toggleable {

    /**
     * Created in initFragmentController and registered as an observer of the fragment lifecycle;
     * onDestroyView unregisters and clears it, so the next view gets a fresh controller.
     */
    private var fragmentController: LocoFragmentController? = null

    private val currentTabPositionKey = "current_tab_position_key"
    private val previousTabPositionKey = "previous_tab_position_key"

    /**
     * Scoped to the activity, so the pinned tabs and the selected and previous tabs outlive this
     * fragment's view.
     */
    private val viewModel by activityViewModels<HomeTabsViewModel>()

    private var binding: TabsLayoutBinding? = null
    /**
     * Null when there was no saved state, which makes selectInitialTab fall back to the view
     * model's selected tab.
     */
    private var tabPosition: Int? = null
    /**
     * Used when selectTabByIndex gets null, and by isEnabled when no "more_tab" overlay is open.
     */
    private var defaultTab: Int = 0

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    /**
     * Fragment of the last regular tab shown; onTabSelected removes it before it shows another
     * tab's fragment.
     */
    private var currentFragment: BaseLegacyFragment? = null

    companion object {
        fun newInstance(): MainTabsFragment {
            val fragment = MainTabsFragment()
            return fragment
        }
    }

    override fun onViewReady2() {

        InjectionProvider.getInstance().appComponent.inject(this)
        // The listener and the controller are set up before any tab is added, because TabLayout
        // selects the first tab added to an empty layout, and that selection reaches
        // onTabSelected.
        viewModel.resetTabs()
        setupHeader()
        registerTabListener()
        initFragmentController()
        observeTabs()
        // Pinned tabs already held by the view model, as after a view rebuild, are shown at once;
        // otherwise the tabs arrive through tabStateFlow.
        if (viewModel.pinnedTabs.isEmpty()) {
            loadTabs()
        } else {
            setupTabs(viewModel.pinnedTabs)
            selectInitialTab()
        }

    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // getInt returns 0 for a missing key, so a bundle saved without a selected tab still
        // restores position 0; only a missing bundle leaves null.
        tabPosition = savedInstanceState?.getInt(currentTabPositionKey)
        binding = TabsLayoutBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Unregistered here because the controller observes the fragment lifecycle, which outlives
        // the view.
        fragmentController?.let { lifecycle.removeObserver(it) }
        fragmentController = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.selectedTab?.position?.let { outState.putInt(currentTabPositionKey, it) }
        viewModel.previousTab?.position?.let { outState.putInt(previousTabPositionKey, it) }
        super.onSaveInstanceState(outState)

    }

    private fun registerTabListener() {
        binding?.tabsContent?.tabLayout?.let {
            it.addOnTabSelectedListener(this)
            it.tabGravity = TabLayout.GRAVITY_FILL
        }
    }

    private fun loadTabs() {
        // Each emission rebuilds every tab and reapplies the initial selection; collection is tied
        // to the view lifecycle and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.tabStateFlow.collect() {
                setupTabs(it)
                selectInitialTab()
            }

        }
    }

    private fun setupTabs(tabs: List<LandingTabListItem>) {
        // Clearing first keeps repeated flow emissions from stacking duplicate tabs.
        binding?.tabsContent?.tabLayout?.removeAllTabs()
        for (i in tabs.indices) {
            binding?.tabsContent?.tabLayout?.apply {
                // The tag, icon and custom view come from viewModel.pinnedTabs at index i, while
                // the tab count comes from the list passed in.
                val tag = (viewModel.pinnedTabs[i] as LandingTabListItem).tabTag
                val tab = newTab().apply {
                    this.tag = tag
                    setIcon(TabProvider.getTabId(tag))
                    customView = createTabView(i)
                }
                addTab(tab)
            }

        }
        notifyTabsLoaded()
    }

    private fun createTabView(index: Int): View {
        // Each tab gets its own inflated custom view, with the title and icon of the pinned tab at
        // the same index.
        val view = ComposeIconBinding.inflate(layoutInflater)
        app.compose.ComposableRunner.setContent(view.composeView, V3LandingComposables.INSTANCE.landingSecondaryContent)

        val landingTabItem = viewModel.pinnedTabs.get(index) as LandingTabListItem
        view.messageText.setText(landingTabItem.tabTitle)
        view.iconView.setImageResource(TabProvider.getTabId(landingTabItem.tabTag))
        return view.root
    }

    private fun getTab(index: Int): TabLayout.Tab? =
            binding?.tabsContent?.tabLayout?.getTabAt(index)


    /**
     * May be null when the view model holds no fragment for "more_tab"; every caller then does
     * nothing.
     */
    private fun getMoreTabFragment() = viewModel.getTabItem("more_tab")

    private fun initFragmentController() {
        // The guard keeps a second call within one view from adding another observer.
        if (fragmentController == null) {
            fragmentController = LocoFragmentController(childFragmentManager)
            lifecycle.addObserver(fragmentController!!)
        }
    }

    private fun setupHeader() {

        binding?.tabsContent?.logoView?.apply {
            setImageResource(if (DeviceUtils.isSupported()) DrawableIds.logoLight else DrawableIds.logoDark)
        }
        updateBranding()
        binding?.tabsContent?.notificationIcon?.apply {
            // The notification icon is shown only while a user is logged in.
            setVisibilityOrHide(LogoutManager.isLoggedIn())
        }
        binding?.tabsContent?.notificationIcon?.setOnClickListener {
            AnalyticsLogger.INSTANCE.logEvent(
                    "app_notifcenter_open", null, AnalyticsLogger.AnalyticsService.FIREBASE
            )
            ActivityNavigator.openNotifications(requireContext())
        }
    }

    private fun isMoreTabSelected() = viewModel.selectedTab?.tag == "more_tab"

    private fun observeTabs() {
        // LiveData drops an observer once its view lifecycle is destroyed, so this registers again
        // after a view rebuild but not twice for one view.
        if (!viewModel.refreshEvents.hasObservers()) {
            viewModel.refreshEvents.observe(viewLifecycleOwner, Observer {
                handleMoreTabChange(it)
            })
        }

    }

    /**
     * The Boolean is not used: any refresh event while "more_tab" is selected and added hides it
     * and selects the tab before it.
     */
    private fun handleMoreTabChange(tabsToShow: Boolean) {
        if (isMoreTabSelected()) {
            getMoreTabFragment()?.let {
                if (it.isAdded) {
                    fragmentController?.setFragmentHidden(it, true)
                    viewModel.previousTab?.select()
                }
            }
        }

    }

    private fun selectTabByIndex(index: Int?) {
        // A null index falls back to defaultTab; an index with no tab gives null, and nothing is
        // selected.
        getTab(index ?: defaultTab)?.select()
    }

    private fun notifyTabsLoaded() {
        viewModel.pendingRefresh = true
    }

    private fun updateBranding() {
        val entityBrandingName = PrefsManager.getInstance()
                .getString("ENTITY_BRANDING_NAME", "")
        // An empty stored name hides the text; otherwise the name goes through replaceWithDefault
        // with the stored unicode value and the default branding string.
        if (entityBrandingName.isEmpty()) {
            binding?.tabsContent?.brandingText?.let {
                it.setVisibilityOrHide(false)
            }
        } else {
            binding?.tabsContent?.brandingText?.apply {
                val entityBrandingUnicode = PrefsManager.getInstance()
                        .getString("ENTITY_BRANDING_UNICODE", "")
                text = entityBrandingName.replaceWithDefault(
                        entityBrandingUnicode,
                        this@MainTabsFragment.context?.getString(AppResourceIds.defaultBrandingText)
                )
            }
        }

        val entityBrandingUrl = PrefsManager.getInstance()
                .getString("ENTITY_BRANDING_URL", "")
        // A non-empty URL loads into the image view; an empty one hides the whole branding
        // container.
        if (entityBrandingUrl.isNullOrEmpty().not()) {
            binding?.tabsContent?.brandingImage?.let {
                it.loadImage(entityBrandingUrl)
            }
        } else if (entityBrandingUrl != null) {
            binding?.tabsContent?.brandingContainer?.let {
                it.updateVisibility(false, false)
            }
        }


    }


    private fun selectDefaultTab() {
        selectTabByIndex(defaultTab)
    }

    /**
     * Called for the newly selected tab in onTabSelected: the icon gets the primary tint, the text
     * the primary color, and the indicator is shown.
     */
    private fun deselectTabView(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.apply {
                findViewById<LocoImageView?>(ResourceIds.tabIconId)?.let { imageView ->
                    imageView.drawable?.tintWithPrimary()
                }
                findViewById<LocoTextView?>(ResourceIds.tabTextId)?.let { textView ->
                    textView.applyPrimaryTextColor()
                }
                findViewById<View?>(ResourceIds.tabIndicatorId)?.let { indicatorView ->
                    indicatorView.makeVisible()
                }
            }
        }
    }

    /**
     * Called for the tab being left in onTabUnselected: the icon and text get tabUnselectedColor
     * and the indicator is made invisible.
     */
    private fun selectTabView(tab: TabLayout.Tab?) {

        tab?.let { tabView ->
            tabView.customView?.apply {
                val unselectedColor =
                        ContextCompat.getColor(requireContext(), ColorRes.tabUnselectedColor)
                findViewById<LocoImageView?>(ResourceIds.tabIconId)?.let { imageView ->
                    imageView.drawable?.tintWithColor(unselectedColor)
                }
                findViewById<LocoTextView?>(ResourceIds.tabTextId)?.let { textView ->
                    textView.setTextColor(unselectedColor)
                }
                findViewById<View?>(ResourceIds.tabIndicatorId)?.let { indicatorView ->
                    indicatorView.setInvisible()
                }
            }
        }

    }

    private fun selectInitialTab() {
        // A restored position takes precedence; otherwise the view model's selected tab, which
        // survives view rebuilds, is selected again.
        lifecycleScope.launchWhenCreated {
            if (tabPosition != null) {
                getTab(tabPosition ?: 0)?.select()
            } else {
                viewModel.selectedTab?.select()
            }
        }
    }

    fun selectTabByTag(tabTag: String) {
        // The index lookup runs on defaultDispatcher, and -1 means the tag was not found and ends
        // the call. The selection itself switches to mainDispatcher, since it changes views.
        lifecycleScope.launch(defaultDispatcher) {
            viewModel.indexOfTab(tabTag)
                .takeIf { index -> index != -1 }
                ?.let { index ->
                    withContext(mainDispatcher) {
                        selectTabByIndex(index)
                    }
                }

        }

    }

    fun showTabCount(countString: String) {
        // The update waits until the fragment is started; an empty string hides the count.
        lifecycleScope.launchWhenStarted {
            binding?.tabsContent?.tabCountText?.let {
                it.setVisibilityOrHide(countString.isNotEmpty())
            }
            binding?.tabsContent?.tabCountText?.let {
                it.text = countString
            }

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Recorded first so that handleMoreTabChange, isEnabled and onTabReselected can return to
        // this tab.
        viewModel.previousTab = tab
        selectTabView(tab)
        if (tab?.tag == "more_tab") {
            // Removed, not hidden: selecting "more_tab" again toggles it, which adds it back only
            // when it is not added (a hidden one would be detached and show nothing).
            getMoreTabFragment()?.let {
                fragmentController?.removeFragment(it)
            }
        }
        (requireActivity() as? TabSelectionListener)?.onTabUnselected(tab)
    }

    override fun isEnabled(): Boolean {
        // For example, if "more_tab" is selected and its fragment is added, it is hidden and the
        // previous tab selected. If it is selected but not added, defaultTab is selected. If its
        // fragment is null, nothing happens.
        if (isMoreTabSelected()) {
            getMoreTabFragment()?.let {
                if (it.isAdded) {
                    fragmentController?.setFragmentHidden(it, true)
                    viewModel.previousTab?.select()
                } else {
                    selectDefaultTab()
                }
            }
        } else {
            selectDefaultTab()
        }
        return true
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        viewModel.selectedTab = tab
        // Reselecting "more_tab" toggles it: an added fragment is hidden and the previous tab
        // selected, and a fragment that is not added is toggled into the container.
        if (isMoreTabSelected()) {
            getMoreTabFragment()?.let {
                if (it.isAdded) {
                    fragmentController?.setFragmentHidden(it, true)
                    viewModel.previousTab?.select()
                } else {
                    fragmentController?.toggleFragment(it, ResourceIds.fragmentContainerId, null, false)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        viewModel.selectedTab = tab
        deselectTabView(tab)

        // toString on a null tag gives "null", so a tab without a tag looks up that string.
        val isMoreSelected = tab?.tag.toString() == "more_tab"
        val tabFragment = viewModel.getTabItem(tab?.tag.toString())

        // Back from "more_tab" to the tab under it, that tab is already in place: removing and
        // toggling it would leave the area empty.
        fragmentController?.takeIf { isMoreSelected || tabFragment != currentFragment }?.let {
            // For a regular tab, the old fragment is removed and currentFragment updated only
            // while state is not saved. toggleFragment below runs either way.
            if (isMoreSelected.not() && !isStateSaved) {
                it.removeFragment(currentFragment)
                currentFragment = tabFragment
            }
            it.toggleFragment(
                    tabFragment, ResourceIds.fragmentContainerId, tab?.tag?.toString(), isMoreSelected
            )
        }

        // The activity is told only when a fragment exists for the tab.
        tabFragment?.let {
            (requireActivity() as? TabSelectionListener)?.whenTabSelected(tab, null, tabFragment)
        }
    }

}
