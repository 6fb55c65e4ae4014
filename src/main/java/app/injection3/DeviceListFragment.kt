/*
 * Shows a searchable, filterable, paged list of devices and turns list gestures into navigation or
 * a delete confirmation. Each list change goes through refreshDeviceList, which resets the screen,
 * clears the adapter and asks the view model to reload. Results then come back through the
 * LiveData sources wired in observeViewModel. Typing, tab filter changes, swipe-to-refresh, a
 * finished delete and an event-bus message all start that same refresh. The first count result
 * builds the tab filter, and later counts only update its items.
 */
package app.injection3

import accesscontrol.NavigationPermissionsManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.TrackedFragment
import app.binding.DeviceListBinding
import app.callbacks.ValueListener
import app.config2.ResultHolder
import app.dashboard.feature.FeatureGatingManager
import app.devices.DeviceListViewModel
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.image.AppResourceIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.base.SwipeRefreshHost
import app.ui.extensions.adjustSearchViewMargins
import app.ui.extensions.applySearchViewStyle
import app.ui.extensions.getSearchEditText
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityAnimated
import app.ui.extensions.toLowerCaseLocalized
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.ui.widgets.TabBar
import app.event.MessageEvent
import app.util.ToastUtils
import com.ixlevio.device.filter.DeviceFilterController
import com.ixlevio.device.models.Device
import com.ixlevio.device.models.DeviceCount
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceListFragment : TrackedFragment(), ValueListener, SwipeRefreshHost {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so every use goes
     * through a safe call.
     */
    private var binding: DeviceListBinding? = null
    private val viewModel: DeviceListViewModel by viewModels()

    /**
     * Pending debounced search, cancelled on each new keystroke and when the view is destroyed.
     */
    private var searchJob: Job? = null
    private var filterWidget: TabBar? = null
    private var filterController: DeviceFilterController? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Injection runs at construction, so activityNavigator is set before any lifecycle callback or
     * observer uses it.
     */
    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun onRefresh() {
        refreshDeviceList()
    }

    /**
     * Starts a reload before the adapter and layout manager are attached, and gives the scroll
     * listener the same layout manager that the recycler view uses.
     */
    private fun setupRecyclerView() {
        refreshDeviceList()
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = viewModel.getAdapter()

        binding?.recyclerView?.addOnScrollListener(viewModel.createScrollListener(layoutManager))
    }

    private fun setupSearchView() {
        binding?.searchView?.apply {
            queryHint = getString(AppResourceIds.search_hint)
            applySearchViewStyle(this)
            adjustSearchViewMargins()
        }

        binding?.searchView?.getSearchEditText()?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change cancels the previous job, so only the last text is applied. If "a" and
            // then "ab" are typed within 500 ms, the job for "a" is cancelled and only "ab"
            // reaches sortKey.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                // Debounce typing before applying the query
                searchJob = lifecycleScope.launch {
                    delay(500L)
                    viewModel.sortKey = s.toString()
                    refreshDeviceList()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Runs in lifecycleScope and returns its Job. The widget is built inside filterContainer and
     * the fragment is handed over as the controller's ValueListener.
     */
    private fun initFilterWidget(counts: DeviceCount) = lifecycleScope.launch {
        // Skips the build when the fragment is no longer active, which can happen because the
        // coroutine runs after the count arrives.
        if (!isFragmentActive()) return@launch

        filterWidget = TabBar(requireContext(), binding?.filterContainer).apply {
            setCompact(true)
        }

        val itemsList = viewModel.toCountItems(counts)
        filterController = DeviceFilterController(
            itemsList,
            filterWidget!!,
            this@DeviceListFragment
        ).also { lifecycle.addObserver(it) }

        // Starts on tab 1, the value that onValueChanged maps to the default filter label.
        filterController?.selectTab(1)
    }

    // Each source is only observed while it has no observer attached yet
    private fun observeViewModel() {
        val devicesData = viewModel.devicesData
        if (!devicesData.hasObservers()) {
            devicesData.observe(viewLifecycleOwner) { response ->
                if (response.isFirstCall == true) {
                    viewModel.getAdapter().clearItems()
                }
                viewModel.onDataLoaded(response.responseList)
            }
        }

        val countData = viewModel.countData
        if (!countData.hasObservers()) {
            countData.observe(viewLifecycleOwner) { pair ->

                if (filterWidget == null) {
                    initFilterWidget(pair.first)
                } else {
                    filterController?.refreshItems(viewModel.toCountItems(pair.first))
                }
            }
        }

        val totalCount = viewModel.totalCount
        if (!totalCount.hasObservers()) {
            totalCount.observe(viewLifecycleOwner) {
                // Each emitted total is passed straight to the navigator with the "source_details"
                // source tag.
                activityNavigator.navigate(
                    requireContext(),
                    it,
                    null,
                    "source_details"
                )
            }
        }

        val longClickedDevice = viewModel.longClickedDevice
        if (!longClickedDevice.hasObservers()) {
            longClickedDevice.observe(viewLifecycleOwner) { showDeleteDialog(it) }
        }
        val clickedDevice = viewModel.clickedDevice
        if (!clickedDevice.hasObservers()) {
            clickedDevice.observe(viewLifecycleOwner) { selectVehicle(it) }
        }

        val loadingMore = viewModel.loadingMore
        if (!loadingMore.hasObservers()) {
            loadingMore.observe(viewLifecycleOwner) { isVisible ->
                binding?.loadMoreProgress?.setVisibilityAnimated(isVisible)
            }
        }

        val initialLoading = viewModel.initialLoading
        if (!initialLoading.hasObservers()) {
            initialLoading.observe(viewLifecycleOwner) {
                // Any initial-loading emission triggers refresh(), whatever value it carries.
                refresh()
            }
        }

        val refreshing = viewModel.refreshing
        if (!refreshing.hasObservers()) {
            refreshing.observe(viewLifecycleOwner) {
                // Hides the loading layout that refreshDeviceList made visible.
                binding?.loadingLayout?.setGone()
            }
        }

        val empty = viewModel.empty
        if (!empty.hasObservers()) {
            empty.observe(viewLifecycleOwner) { visible ->
                binding?.emptyText?.setVisibilityAnimated(visible)
                binding?.emptyText?.run {
                    // The text depends on the active filter. With tab 1, searchQuery equals the
                    // lowercased default label, so "no_devices" is shown. With tab 2 the labels
                    // differ, so the filter-specific message is used.
                    text =
                        if (viewModel.searchQuery == getString(AppResourceIds.default_filter_label).toLowerCaseLocalized()) {
                            getString(AppResourceIds.no_devices)
                        } else {
                            getString(AppResourceIds.no_devices_for_filter)
                        }
                }
            }
        }

    }

    private fun showDeleteDialog(device: Device) {
        ConfirmDialog(
            requireContext(),
            "",
            getString(AppResourceIds.delete_device_message) + "<br>" + getString(AppResourceIds.delete_device_sub_text),
            getString(AppResourceIds.delete).toUpperCaseLocalized(),
            getString(AppResourceIds.cancel),
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    // Does nothing when the device has no id. Otherwise the id is converted to Int
                    // for the view model call.
                    device.id?.let {
                        val deleteResult = viewModel.getDeviceById(it.toInt())
                        // Observes the returned source only when nothing is attached yet, so a
                        // repeated confirm does not stack handlers on the same LiveData.
                        if (!deleteResult.hasObservers()) {
                            deleteResult.observe(viewLifecycleOwner) { result ->
                                handleDeleteResult(device, result)
                            }
                        }
                    }
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * A null value counts as failure and shows the error's message, which may itself be null. Any
     * non-null value shows the deleted message. The list reloads in both cases.
     */
    private fun handleDeleteResult(device: Device, result: ResultHolder<*>) {
        val message =
            if (result.value == null) result.error?.message
            else getString(AppResourceIds.device_deleted)
        ToastUtils.showShortToast(message)
        refreshDeviceList()
    }

    private fun selectVehicle(device: Device) {
        // Navigation happens only for devices with an id. The device number is passed alongside
        // under the "source_select_vehicle" tag.
        device.id?.let {
            activityNavigator.navigate(
                requireContext(),
                it.toInt(),
                device.deviceNumber,
                "source_select_vehicle"
            )
        }
    }

    /**
     * The order matters: stale empty text is hidden and the loader shown before the adapter is
     * emptied. Only then is the reload requested, so old rows never mix with new ones.
     */
    private fun refreshDeviceList() {
        binding?.emptyText?.setGone()
        binding?.loadingLayout?.makeVisible()
        viewModel.getAdapter().clearItems()
        viewModel.refresh()
    }

    override fun getScreenName(): String? {
        return "App_DEVICES_Mainpage"

    }

    override fun getCustomView(): View? {
        return binding?.root
    }

    override fun getScreenClass(): String {
        return "Home"
    }

    override fun getAnalyticsEventName(): String {
        // With a devices label of "Devices", the result is "App_Home_DEVICESTab_click".
        val buttonName = getString(AppResourceIds.devices).toUpperCaseLocalized()
        return String.format("App_Home_%1\$sTab_click", buttonName)
    }

    /**
     * Values other than 1 and 2 are ignored. Both known values store the lowercased label as
     * searchQuery and then reload, which the empty-text observer later compares against.
     */
    override fun onValueChanged(value: Int) {
        when (value) {
            1 -> {
                viewModel.searchQuery = getString(AppResourceIds.default_filter_label).toLowerCaseLocalized()
                refreshDeviceList()
            }

            2 -> {
                viewModel.searchQuery = getString(AppResourceIds.second_filter_label).toLowerCaseLocalized()
                refreshDeviceList()
            }
        }
    }

    override fun onTabSelected() {
        // Defers list setup until the fragment is at least STARTED, so requireContext and the
        // binding are available.
        lifecycleScope.launchWhenStarted {
            setupRecyclerView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DeviceListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        // Registration here is matched by the unregister call in onDestroyView, so events arrive
        // only while a view exists.
        registerEventBus(this)
        return inflateContentView(inflater, container, LayoutIds.fragment_device_list)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchView()
        observeViewModel()
        binding?.scanButton?.setOnClickListener {
            activityNavigator.navigate(requireActivity(), null, null, "source_scanner")
        }
    }

    /**
     * Drops every reference tied to the old view and cancels a pending search, so no delayed job
     * refreshes a view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
        filterController = null
        filterWidget = null
        searchJob?.cancel()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // A missing item is a no-op because of the safe call.
        val bootlegMenuItem = menu.findItem(ResourceIds.hidden_menu_item)
        bootlegMenuItem?.isVisible = false
    }

    /**
     * Delivered on the main thread. Only the exact "notify_refresh_device_list" message triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: MessageEvent) {
        if (event.message == "notify_refresh_device_list") {
            refreshDeviceList()
        }
    }

    companion object {
        /**
         * True only when the installations object exists and is readable and the
         * "portable_device_installations" feature is enabled. A null installations object yields
         * false.
         */
        fun isPortableDeviceEnabled(): Boolean {
            val installations =
                NavigationPermissionsManager.getDeviceInstallations()
            return installations?.isReadable == true && FeatureGatingManager.getInstance().isFeatureEnabled(
                "portable_device_installations"
            )
        }

        fun newInstance(): DeviceListFragment {
            return DeviceListFragment()
        }
    }
}
