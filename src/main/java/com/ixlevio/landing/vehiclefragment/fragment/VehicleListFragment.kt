/*
 * Shows the fleet's vehicles in a list with a status tab bar, a legend, search, sort and a vehicle
 * filter, and keeps the rows on screen fresh by polling. Setup waits for VehicleManager:
 * onViewCreated registers on the event bus, then either builds everything at once or starts the
 * manager and builds when its initialised event arrives. After initAllViews the list adapter lives
 * in the view model, and tab clicks, legend and chart picks, search and sort all act on that
 * adapter, then ask the view model to refresh the visible range. Polling runs while the fragment
 * is started, shown and on the tracking tab, and it stops on pause, hide, search focus or a tab
 * change.
 */
package com.ixlevio.landing.vehiclefragment.fragment

import accesscontrol.NavigationPermissionsManager as UserPermissions
import app.tabs3.VehicleListAdapter
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.ui.base.BaseListFragment as BaseFragment
import bottomsheet.SingleSelectBottomSheet
import bottomsheet.SingleSelectCallback
import callbacks.OnLoadedListener
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.common.eventbus.VehicleStatusEvent as PieChartClickEvent
import com.ixlevio.common.newWidgets.LocoSearchView
import com.ixlevio.initlializer.notify.StateManagerNotifier
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.controller.VehicleListSearchController
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.VehicleFilterNameModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicleFilter.fragment.VehicleFilterBottomSheet
import app.base.ItemFilter
import com.ixlevio.newNavigation.landing.BaseLandingActivity
import config.AppConfig
import databinding.FragmentVehicleListBinding
import app.injection2.AppComponentHolder as Injector
import events.VehicleListEvent
import app.ui.extensions.closeButton
import app.ui.extensions.hide
import app.ui.extensions.registerEventBus
import app.ui.extensions.searchEditText
import app.ui.extensions.setVisible
import app.ui.extensions.show
import app.ui.extensions.unregisterEventBus
import app.ui.extensions.visibleRange
import app.dashboard.feature.FeatureGatingManager as FeatureFlags
import formatters.ExpiryTextFormatter
import host.VehicleListHost
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import legend.LegendAdapter
import scroll.BoolCallback
import scroll.SearchListener
import app.config2.ToggleListener
import app.devices2.ListFilterType
import app.devices2.ResetDeviceDialog
import app.devices2.SortingOrder as SortingType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import renewal.banner.RenewalBannerFragment as RenewalDialog
import app.callback.AlertSourceFilter as VisibleRange
import sorters.AscendingNumberSorter as AscendingNameComparator
import sorters.MovementStatusSorter as DefaultOrderComparator
import sorters.DescendingNumberSorter as DescendingNameComparator
import app.injection5.VehicleStateManager as StateManager
import app.ui.widgets.TabBar
import app.injection6.VehicleManager
import vehicles.VehicleStateProvider
import app.vehicle.track.VehicleTrackViewModel as VehicleListViewModel
import app.provider.ActivityNavigator as ActivityNavigatorAlias

/**
 * Implements VehicleListHost, whose onFilterSelected and onSearchViewAttached are overridden
 * below, and the chart's value-selection listener, so both tab positions and pie slices end in the
 * view model's filter methods.
 */
class VehicleListFragment : BaseFragment(), VehicleListHost, OnChartValueSelectedListener {

    /**
     * Set in onCreateView. Every access uses safe calls, so view work that runs before inflation
     * does nothing instead of throwing.
     */
    private var binding: FragmentVehicleListBinding? = null
    /**
     * The polling loop from startPolling. startPolling cancels the previous loop before launching
     * a new one, so at most one loop is kept here.
     */
    private var refreshJob: Job? = null

    /**
     * Filled by showWhatsAppChat just before the chat is opened.
     */
    private var title: String? = null
    private var message: String? = null

    /**
     * Guards the one-time viewModel.refresh() in the adapter's toggle callback. Every filter
     * change resets it, so the next committed list with rows triggers one more refresh.
     */
    private var loadRequested = false
    /**
     * Set on the main thread once the LegendAdapter reports it has loaded; before that, legend
     * picks are held in pendingLegendIndex.
     */
    private var legendReady = false
    /**
     * Only the latest early pick is kept: clicks on index 2 and then 5 before loading leave 5,
     * which onLoaded then selects.
     */
    private var pendingLegendIndex: Byte? = null

    /**
     * Created in initTabBar and handed to the LegendAdapter, so initTabBar must run before
     * setupSearchController, as it does in initAllViews.
     */
    private var listPresenter: TabBar? = null
    /**
     * Stays null when AppConfig disables search; then isSearchActive returns false and clearSearch
     * does nothing.
     */
    private var searchController: VehicleListSearchController? = null
    private var legendAdapter: LegendAdapter? = null

    private var searchView: SearchView? = null

    /**
     * Injected in onCreateView. Reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: ActivityNavigatorAlias
    /**
     * Used to build the vehicle states off the main thread.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher
    /**
     * Used to move adapter and legend callbacks back onto the main thread before they touch views
     * or flags.
     */
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    private var noVehicleVisible = false

    /**
     * 20 seconds between two sendVisibleVehicleIds calls in the polling loop.
     */
    private val pollIntervalMs = 20_000L

    /**
     * Scoped to this fragment. It owns the list adapter, so the adapter is reached through
     * viewModel.getVehicleAdapter() everywhere.
     */
    private val viewModel by viewModels<VehicleListViewModel>()

    /**
     * One value per ListFilterType. The sort badge shows its size. Only the SORTING key is written
     * here, so the badge reads 0 or 1.
     */
    private val filterValues: HashMap<ListFilterType, String> = HashMap<ListFilterType, String>()

    /**
     * Runs from initWhenReady or from the manager's initialised event. The observe helpers skip
     * registration when their LiveData already has observers, so a repeated call adds no duplicate
     * observers. resetVisibleCount comes before fetchVehicleList so the fetch starts from a fresh
     * count.
     */
    private fun initAllViews() {
        initTabBar()
        initDataManager()
        setupSearchController()
        setupRecyclerView()
        updateNoVehicleLayoutFromState()
        setupNoVehicleView()
        setupSearchView()
        observeLandingTab()
        observeSearchState()
        observeEmptyState()
        observeResetCommand()
        viewModel.resetVisibleCount()
        viewModel.fetchVehicleList()
    }

    /**
     * Builds the status chips inside filterChipContainer from VehicleStateProvider.getTabs(); with
     * no binding the container passed is null.
     */
    private fun initTabBar() {
        listPresenter = TabBar(requireContext(), binding?.header?.filterChipContainer).apply {
            setTabs(VehicleStateProvider.getTabs())
        }
    }

    /**
     * Starts the state manager only when it is not yet initialised. Its initialised and refreshed
     * events reach onVehStatesEvents, which reloads the legend.
     */
    private fun initDataManager() {
        if (!StateManager.getOrCreate().isInitialised()) {
            StateManager.getOrCreate().startIfNeeded()
        }
    }

    /**
     * Returns early when AppConfig disables search, which matches setupSearchController hiding the
     * view. Otherwise it hands the view to the controller, makes the close button clear the
     * search, and enters search mode on focus.
     */
    private fun setupSearchView() {
        if (AppConfig.isSearchDisabled()) return
        binding?.header?.searchView?.apply {
            show()
            onSearchViewAttached(this)
            closeButton()?.setOnClickListener {
                onSearchClicked(this, it)
            }
            searchEditText().setOnFocusChangeListener { v, hasFocus ->
                onSearchFocusChanged(v, hasFocus)
            }
        }
    }

    private fun isSearchActive(): Boolean {
        return searchController?.isSearchActive() ?: false
    }

    /**
     * The emitted list is ignored: each emission only reloads the legend's vehicle states.
     */
    private fun observeSearchState() {
        val statesLiveData = viewModel.getVehicleList()
        if (!statesLiveData.hasObservers()) {
            statesLiveData.observe(viewLifecycleOwner) {
                loadVehicleStates()
            }
        }
    }

    /**
     * Each reset response from postResetDeviceCommand lands here and updates the reset dialog's
     * state map.
     */
    private fun observeResetCommand() {
        val resetCommandLiveData = viewModel.resetDeviceCommandLiveData
        if (!resetCommandLiveData.hasObservers()) {
            resetCommandLiveData.observe(viewLifecycleOwner) {
                updateResetCommandState(it)
            }
        }
    }

    /**
     * Each resetCommand emission refreshes the rows in the current visible range.
     */
    private fun observeEmptyState() {
        val refreshLiveData = viewModel.resetCommand
        if (!refreshLiveData.hasObservers()) {
            refreshLiveData.observe(viewLifecycleOwner) {
                viewModel.refreshVehicles(getListScrollState())
            }
        }
    }

    /**
     * Only a BaseLandingActivity supplies the tab LiveData; in any other host this returns without
     * observing. The "tracking_Tab" tag starts polling, and any other tab cancels it.
     */
    private fun observeLandingTab() {
        val tabLiveData = (requireActivity() as? BaseLandingActivity)
            ?.getCurrentTabLiveData() ?: return
        if (!tabLiveData.hasObservers()) {
            tabLiveData.observe(viewLifecycleOwner) { landingTabItem ->
                if (landingTabItem.tabTag == "tracking_Tab") {
                    startPolling()
                } else {
                    cancelPolling()
                }
            }
        }
    }

    /**
     * Legend picks that arrive before the LegendAdapter has loaded are stored rather than dropped,
     * and onLoaded applies them.
     */
    private fun applyLegendSelection(b1: Byte) {
        if (legendReady) {
            legendAdapter?.selectLegend(b1)
        } else {
            pendingLegendIndex = b1
        }
    }

    /**
     * Shown through the child fragment manager under the tag "RENEWAL_DIALOG".
     */
    private fun showRenewalDialog() {
        RenewalDialog.newInstance(null).show(this.childFragmentManager, "RENEWAL_DIALOG")
    }

    /**
     * Lists the sort options with selectedFilter marked. A pick is saved in VehicleManager so
     * onSortClicked preselects it next time, applied to the adapter's order, and recorded in
     * filterValues for the badge. Dismissing without a pick changes nothing.
     */
    private fun showSortBottomSheet(
        options: List<VehicleFilterNameModel>,
        selectedFilter: VehicleFilterNameModel?
    ) {
        val bs =
            SingleSelectBottomSheet(options = options,
                sortingFilter = selectedFilter,
                title = getString(R.string.sort_title),
                singleSelectCallback = object :
                    SingleSelectCallback<VehicleFilterNameModel> {

                    override fun onDismiss() {}

                    override fun onItemSelected(item: VehicleFilterNameModel) {
                        // Persist selection
                        VehicleManager.getInstance().setFilterName(item)

                        // Apply sorting + update filter
                        applySortingOrder(item)
                        setSortingFilter(item)
                    }
                })

        bs.show(childFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    /**
     * Loads the title and message from resources and passes them to the navigator with the
     * context.
     */
    private fun showWhatsAppChat() {
        title = getString(R.string.chat_title)
        message = getString(R.string.chat_message)
        activityNavigator.openWhatsAppChat(message, title, requireContext())
    }

    /**
     * Shows the empty image only when the vehicle map is non-null and empty; a null map hides it.
     * Search mode is applied again so the banner and chips stay hidden while search is expanded,
     * and then the list is fetched again. It runs on resume, on VEHICLE_LIST_UPDATED and after a
     * search is cleared.
     */
    private fun refreshBanner() {
        binding?.emptyImage?.setVisible(VehicleManager.getInstance().getVehicleDataMap()?.isEmpty() == true)
        setSearchMode(searchController?.isSearchExpanded() == true)
        viewModel.fetchVehicleList()
    }

    /**
     * Waits until the fragment is resumed, builds the states on defaultDispatcher, then passes
     * them to the legend. When the legend is not created yet, the result is dropped.
     */
    private fun loadVehicleStates() {
        lifecycleScope.launchWhenResumed {
            val states = async(defaultDispatcher) {
                VehicleStateProvider.getVehicleStates(requireContext())
            }
            legendAdapter?.updateStates(states.await())
        }
    }

    private fun setupNoVehicleView() {
        binding?.noVehicleTitle?.root?.show()
    }

    /**
     * Waits until resumed, then loads all vehicles. When the result is not a List, no adapter is
     * made, but the recycler is still set up with whatever adapter the view model holds. One
     * layout manager is shared by the adapter, the recycler and the scroll listener, so the
     * visible ranges agree.
     */
    private fun setupRecyclerView() {
        lifecycleScope.launchWhenResumed {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val vehicles = VehicleManager.getInstance().getAllVehiclesAsync().await() as? List<*>
            if (vehicles != null) {
                viewModel.setAdapter(
                    VehicleListAdapter(
                        vehicles,
                        childFragmentManager,
                        layoutManager,
                        object : ToggleListener {
                            // Each toggle shows or hides the notice text.
                            override fun onToggle(show: Boolean) {
                                setNoticeVisible(show)
                                // Load the list once, the first time it holds rows (show is false once the list is committed): the shown vehicles' details and sensors
                                if (!show && !loadRequested && viewModel.getVehicleAdapter()?.itemCount ?: 0 > 0) {
                                    loadRequested = true
                                    viewModel.refresh()
                                }
                            }
                        },
                        object : BoolCallback {
                            override fun onResult(show: Boolean) {
                                setNoticeVisible(show)
                            }
                        },
                        object : SearchListener {
                            // Shows the empty layout while the adapter holds no rows to show.
                            override fun onEmptyChanged(isEmpty: Boolean) {
                                // The adapter reports from its update thread; the views change on the main thread.
                                lifecycleScope.launch(mainCoroutineDispatcher) {
                                    binding?.emptyLayout?.setVisible(isEmpty)
                                }
                            }
                        },
                        { vehicleId: Long ->
                            notifyResetCommand(vehicleId)
                        })
                )
            }
            binding?.recyclerView?.apply {
                // With no item animator, notifyDataSetChanged and polling updates redraw rows
                // without change animations.
                itemAnimator = null
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                adapter = viewModel.getVehicleAdapter()
                addOnScrollListener(viewModel.createScrollListener(layoutManager))
            }
        }
    }

    /**
     * The response comes back through resetDeviceCommandLiveData to updateResetCommandState.
     */
    private fun notifyResetCommand(vehicleId: Long) {
        viewModel.postResetDeviceCommand(vehicleId)
    }

    /**
     * Deferred until resumed, so a call made while paused takes effect on resume.
     */
    private fun setNoticeVisible(visible: Boolean) {
        lifecycleScope.launchWhenResumed {
            binding?.noticeText?.setVisible(visible)
        }
    }

    /**
     * Does nothing when the model, its data or the vehicle id is null. A response marks the device
     * failed when it lists failed commands or success is false, and sent otherwise. For example,
     * success true with an empty failedCommandList gives COMMAND_SENT_STATE, while one failed
     * command gives COMMAND_FAILED_STATE even with success true. The full rebind lets rows that
     * read stateMap show the new state.
     */
    private fun updateResetCommandState(responseDataModel: ResetDeviceCommandResponseModel?) {
        val deviceId = responseDataModel?.resetDeviceCommandData?.vehicleId
        val responseData = responseDataModel?.resetDeviceCommandData
        if (deviceId != null && responseData != null) {
            val deviceIdLong = deviceId.toLong()
            val stateMap = ResetDeviceDialog.stateMap
            if ((responseData.failedCommandList?.isNotEmpty() == true) || (responseDataModel?.success == false)) {
                stateMap[deviceIdLong] = ResetDeviceDialog.CommandState.COMMAND_FAILED_STATE
            } else {
                stateMap[deviceIdLong] = ResetDeviceDialog.CommandState.COMMAND_SENT_STATE
            }
            viewModel.getVehicleAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Matches a pie slice label against three localised filter labels, ignoring case. A label that
     * matches none does nothing.
     */
    private fun onFilterLabelSelected(filterLabel: String) {
        val filterVehicle = getString(R.string.filter_vehicle)
        val filterCharging = getString(R.string.filter_charging)
        val filterHealthy = getString(R.string.filter_healthy)

        when {

            filterLabel.equals(
                filterVehicle, ignoreCase = true
            ) -> {
                loadRequested = false
                viewModel.applyMovementStatus10Filter()
            }

            filterLabel.equals(
                filterCharging, ignoreCase = true
            ) -> {
                loadRequested = false
                viewModel.applyMovementStatus6Filter()
            }

            filterLabel.equals(
                filterHealthy, ignoreCase = true
            ) -> {
                loadRequested = false
                viewModel.applyMovementStatus1Filter()
            }
        }
    }

    /**
     * Tab positions 0, 3, 4, 5 and 10 to 13 have their own filters. Any other position, such as 7,
     * goes to applyVehicleStateFilter(7) as it is. The visible range is then refreshed and the
     * visible count reset.
     */
    override fun onFilterSelected(position: Int) {
        loadRequested = false
        when (position) {
            0 -> viewModel.applyAlwaysTrueFilter()
            3 -> viewModel.applyMovementStatus3Filter()
            4 -> viewModel.applyMovementStatus1Filter()
            5 -> viewModel.applyMovementStatus6Filter()
            10 -> viewModel.applyMovementStatus10Filter()
            11 -> viewModel.applyMovementStatus11Filter()
            12 -> viewModel.applyGpsInstalledExpiredFilter()
            13 -> viewModel.applyGpsNotInstalledFilter()
            else -> viewModel.applyVehicleStateFilter(position)
        }
        viewModel.refreshVehicles(getListScrollState())
        viewModel.resetVisibleCount()
    }

    /**
     * Being sticky, it also gets the last event posted before registration. Removing it after
     * handling keeps it from being applied again at the next registration.
     */
    @Subscribe(sticky = true)
    fun onChartLegendClicked(pieChartClickEventBus: PieChartClickEvent) {
        applyLegendSelection(pieChartClickEventBus.legendIndex)
        EventBus.getDefault().removeStickyEvent(pieChartClickEventBus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs here, before onViewCreated, so the lateinit dispatchers and navigator are
        // set before any view work uses them.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVehicleListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        Injector.getInstance().getAppComponent().inject(this)

        return inflateContentView(inflater, container, R.layout.fragment_vehicle_list)
    }

    /**
     * Finishes setup when the manager was started by initWhenReady and reports that it has
     * initialised.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(dataManagerEvent: VehicleManagerNotifier) {
        if (dataManagerEvent.message == "notify_vehicle_manager_initialised") {
            initAllViews()
        }
    }

    /**
     * Removes the controller from the lifecycle it was added to in setupSearchController, destroys
     * the legend, and unregisters from the bus so no later event reaches the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchController?.onDestroy(viewLifecycleOwner)
        searchController?.let { lifecycle.removeObserver(it) }
        legendAdapter?.destroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(vehicleListEventBus: VehicleListEvent) {
        if (vehicleListEventBus.message == "refresh_banner_data") {
            val bannerData = vehicleListEventBus.`object` as kotlin.Pair<*, *>
            val count = bannerData.first as Int
            val sharedData = bannerData.second as Int
            updateNoVehicleLayout(count, sharedData)
        }
    }

    /**
     * Hiding the fragment stops polling, and showing it restarts polling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) cancelPolling() else startPolling()
    }

    override fun onPause() {
        super.onPause()
        cancelPolling()
    }

    override fun onResume() {
        // Resume refreshes the banner and list, then restarts the polling that onPause stopped.
        super.onResume()
        refreshBanner()
        startPolling()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehStatesEvents(stateManagerNotifier: StateManagerNotifier) {
        if (stateManagerNotifier.message == "notify_state_manager_initialised"
            || stateManagerNotifier.message == "notify_state_manager_refreshed"
        ) {
            loadVehicleStates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes before initWhenReady, so the initialised event that startIfNeeded may
        // post is received.
        registerEventBus()
        initWhenReady()
    }

    override fun getCustomView(): View? = binding?.root

    override fun getScreenName(): String = "Vehicles_All_Vehicles"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(dataManagerEvent: DataManagerEvent) {
        if (dataManagerEvent.message == "VEHICLE_LIST_UPDATED") {
            refreshBanner()
        }
    }

    /* ------------------------------------------------------------------
       * Back / search cancellation
       * ------------------------------------------------------------------ */

    fun handleBackPress(): Boolean {
        return if (isSearchActive()) {
            binding?.header?.searchView?.clearFocus()
            clearSearch()
            true
        } else false
    }

    /**
     * Acts only with a controller and an active search. It restores the chips and banner, turns
     * off the adapter's search and filtering, and restarts the polling that onSearchFocusChanged
     * stopped.
     */
    fun clearSearch() {
        val controller = searchController
        if (controller != null && isSearchActive()) {
            controller.deactivateSearch()
            refreshBanner()
            setSearchMode(false)
            viewModel.getVehicleAdapter()?.setSearching(false)
            viewModel.getVehicleAdapter()?.setFiltering(false)
            startPolling()
        }
    }

    /**
     * With no job running, this only calls viewModel.cancelAll.
     */
    private fun cancelPolling() {
        viewModel.cancelAll()
        refreshJob?.cancel()
    }

    /**
     * Returns null when there is no recycler or its layout manager is not linear, and that null is
     * passed on to the view model.
     */
    private fun getListScrollState(): VisibleRange? {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
        return layoutManager?.visibleRange()
    }

    private fun updateNoVehicleLayoutFromState() {
        // The pair's first and second values feed count and sharedData.
        with(VehicleManager.getInstance().getExpiredAndExpiringCounts()) {
            updateNoVehicleLayout(first, second)
        }
    }

    /**
     * Cancelling first keeps resume, tab changes and hidden changes from stacking loops. It
     * refreshes once at once, then sends the visible ids every 20 s, for example at 0, 20 and 40 s
     * after a resume. launchWhenStarted suspends the loop while stopped, and the loop ends at the
     * first check that finds the fragment hidden or not visible.
     */
    private fun startPolling() {
        cancelPolling()
        viewModel.refreshVehicles(getListScrollState())

        refreshJob = lifecycleScope.launchWhenStarted {
            while (!isHidden && isVisible) {
                viewModel.sendVisibleVehicleIds(getListScrollState())
                delay(pollIntervalMs)
            }
        }
    }

    /**
     * With search disabled, it hides search, chips and sort and returns before the controller,
     * legend and click listeners exist, so legend picks are only ever stored. Otherwise the
     * controller joins the lifecycle and forwards each query to the adapter.
     */
    private fun setupSearchController() {
        if (AppConfig.isSearchDisabled()) {
            binding?.header?.searchView?.let { it.hide() }
            binding?.header?.horizontalScrollView?.let { it.hide() }
            binding?.header?.sortLayout?.root?.let { it.hide() }
            return
        }
        searchController = binding?.let { binding ->
            VehicleListSearchController(binding, searchView) { query ->
                onSearchQueryChanged(query as String)
            }.also { lifecycle.addObserver(it) }
        }

        // The legend is built once resumed and only while the fragment is added.
        lifecycleScope.launchWhenResumed {
            val states = async(defaultDispatcher) {
                VehicleStateProvider.getVehicleStates(requireContext())
            }
            try {
                if (isAdded) {
                    legendAdapter = LegendAdapter(
                        this@VehicleListFragment,
                        listPresenter,
                        states.await(),
                        layoutInflater,
                        object : OnLoadedListener {
                            // The load callback may come off the main thread, so the flag and any
                            // stored pick are applied on the main dispatcher.
                            override fun onLoaded() {
                                lifecycleScope.launch(mainCoroutineDispatcher) {
                                    legendReady = true
                                    pendingLegendIndex?.let { index ->
                                        legendAdapter?.selectLegend(index)
                                    }
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                // Legend stays empty when the states cannot be loaded
            }
        }

        binding?.header?.sortLayout?.root?.apply {
            show()
            setOnClickListener { onSortClicked(it) }
        }
        // Opens the vehicle filter sheet.
        binding?.header?.vehicleFilter?.setOnClickListener { onVehicleFilterClicked() }
        updateFilterCount()
    }

    /** The vehicles the filter sheet leaves replace the status tab's filter: the list shows only them. */
    private fun onVehicleFilterClicked() {
        VehicleFilterBottomSheet { ids ->
            viewModel.getVehicleAdapter()?.addFilter(ItemFilter<Any?> { (it as VehicleDataModel).id in ids })
        }.show(childFragmentManager, "VEHICLE_FILTER")
    }

    /**
     * Triggered by the search view's close button: drops focus and clears the search.
     */
    private fun onSearchClicked(
        searchView: LocoSearchView,
        view: View
    ) {
        searchView.clearFocus()
        clearSearch()
    }

    /**
     * Called by the controller for each query change.
     */
    private fun onSearchQueryChanged(query: String) {
        viewModel.getVehicleAdapter()?.setSearchQuery(query)
    }

    /**
     * Entering search hides the banner and chips, puts the adapter into search, and stops polling
     * until clearSearch restarts it.
     */
    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        if (v.hasFocus()) {
            searchController?.activateSearch()
            setSearchMode(true)
            viewModel.getVehicleAdapter()?.setSearching(true)
            // the adapter searches only while it is filtering (applySearch)
            viewModel.getVehicleAdapter()?.setFiltering(true)
            cancelPolling()
        }
    }

    private fun onSortClicked(it: View) {
        // Each option pairs a label with the SortingType's string, and applySortingOrder later
        // compares against that string.
        val sortOptions = listOf(
            VehicleFilterNameModel(
                getString(R.string.sort_a_to_z),
                SortingType.SORTING_A_Z.toString()
            ), VehicleFilterNameModel(
                getString(R.string.sort_z_to_a),
                SortingType.SORTING_Z_A.toString()
            )
        )
        val sortFilter = VehicleManager.getInstance().getFilterName()
        showSortBottomSheet(options = sortOptions, selectedFilter = sortFilter)
    }

    /**
     * Stores the sort value under SORTING, or removes it for null, then updates the badge.
     */
    fun setSortingFilter(sortingFilter: VehicleFilterNameModel?) {
        if (sortingFilter != null) {
            val prev = ListFilterType.SORTING
            val value = sortingFilter.value
            filterValues[prev] = value.toString()
        } else {
            filterValues.remove(ListFilterType.SORTING)
        }
        updateFilterCount()
    }

    /**
     * A-Z uses the ascending comparator, Z-A the descending one, and null or any other value falls
     * back to the default order comparator.
     */
    fun applySortingOrder(sortingFilter: VehicleFilterNameModel?) {
        val value = sortingFilter?.value
        if (value == SortingType.SORTING_A_Z.toString()) {
            viewModel.getVehicleAdapter()?.sortBy(Pair(AscendingNameComparator(), true))
        } else if (value == SortingType.SORTING_Z_A.toString()) {
            viewModel.getVehicleAdapter()?.sortBy(Pair(DescendingNameComparator(), true))
        } else {
            viewModel.getVehicleAdapter()?.sortBy(Pair(DefaultOrderComparator(), true))
        }
    }

    /**
     * Builds now when the manager is ready; otherwise it starts the manager and onDataEvent builds
     * once it reports initialised.
     */
    private fun initWhenReady() {
        if (VehicleManager.getInstance().isInitialised()) {
            initAllViews()
        } else {
            VehicleManager.getInstance().startIfNeeded()
        }
    }

    /**
     * The badge is hidden when no filter is stored, but its text is set either way.
     */
    private fun updateFilterCount() {
        binding?.header?.sortLayout?.filterCount?.setVisible(filterValues.isNotEmpty())
        binding?.header?.sortLayout?.filterCount?.text = filterValues.size.toString()
    }

    /**
     * Search mode hides both the banner and the chip row; leaving it shows the chips and re-checks
     * the banner.
     */
    private fun setSearchMode(isSearching: Boolean) {
        binding?.header?.let { header ->
            setNoVehicleLayoutVisible(!isSearching)
            header.horizontalScrollView.setVisible(!isSearching)
        }
    }

    /**
     * All four must hold. Counts (0, 3) with the flag on, the banner not hidden and visible true
     * show it, while counts (0, 0) hide it.
     */
    private fun setNoVehicleLayoutVisible(visible: Boolean) {
        val counts = VehicleManager.getInstance().getExpiredAndExpiringCounts()
        binding?.header?.noVehicleLayout?.setVisible(
            (counts.first > 0 || counts.second > 0)
                    && FeatureFlags.getInstance().isFeatureEnabled("general_chat_with_us")
                    && !AppConfig.isBannerHidden()
                    && visible
        )
    }

    private fun markNoVehicleShown() {
        noVehicleVisible = true
    }

    /**
     * Counts (2, 0) with the chat flag on show the banner; with the flag off, or with counts (0,
     * 0), it is hidden.
     */
    private fun updateNoVehicleLayout(count: Int, sharedData: Int) {
        if (count > 0 || sharedData > 0) {
            if (FeatureFlags.getInstance().isFeatureEnabled("general_chat_with_us")) {
                markNoVehicleShown()
                showNoVehicleLayout(count, sharedData)
            } else {
                binding?.header?.noVehicleLayout?.let { it.hide() }
            }
        } else {
            binding?.header?.noVehicleLayout?.let { it.hide() }
        }
    }

    /**
     * Sets the expiry text from the counts, wires the chat and renewal buttons, and shows both
     * only when AppConfig enables support calls to action.
     */
    private fun showNoVehicleLayout(count: Int, sharedData: Int) {
        val b = binding?.header ?: return
        val noVehicle = b.noVehicleLayout

        noVehicle.show()
        b.expiryText.text = ExpiryTextFormatter.format(count, sharedData, resources)

        // Item click listeners
        b.chatOnWhatsapp.setOnClickListener {
            onWhatsAppClick(it)
        }

        b.btnRequestNow.setOnClickListener {
            handleRenewalClick(it)
        }

        b.chatOnWhatsapp.setVisible(AppConfig.isSupportCtaEnabled())
        b.btnRequestNow.setVisible(AppConfig.isSupportCtaEnabled())
    }

    private fun onWhatsAppClick(it: View) {
        showWhatsAppChat()
    }

    private fun handleRenewalClick(it: View) {
        showRenewalDialog()
    }

    /**
     * Does nothing while there is no controller.
     */
    override fun onSearchViewAttached(searchView: SearchView) {
        searchController?.setSearchView(searchView)
    }

    override fun onValueSelected(
        entry: Entry?,
        h: Highlight
    ) {
        // Only pie slices are handled; a null or other entry is ignored, and the slice label
        // selects the filter.
        val filterModel = entry as? PieEntry ?: return
        onFilterLabelSelected(filterModel.label)
    }

    fun setupViews(view: View) {
    }

    override fun onNothingSelected() {

    }

    companion object {
        fun newInstance(): VehicleListFragment = VehicleListFragment()

        /** The home is V3LandingNavigationActivity (the new landing), whose dashboard shows the fleet chart and the cards. */
        fun isNewLanding(): Boolean = true

        fun hasVehiclesPermission(): Boolean {
            // True only when the vehicles permission is exactly true; null permissions give false.
            return UserPermissions.getOrCreate().navigationTabsPermissions?.vehicles == true
        }
    }
}
