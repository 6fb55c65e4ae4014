/*
 * Shows a paginated list of service reminders with status tabs, a debounced search, a vehicle
 * filter, a filter-count badge and a subscription-expiry banner. The view model owns the data and
 * exposes LiveData, which the fragment observes to toggle the loader, the empty panels, the tab
 * counts and the badge. Every reload goes through hideLoaderAndRefresh, which shows the loader,
 * clears the list and asks the view model to fetch again. Results and outside requests arrive as
 * EventBus events on the main thread and are passed back into the view model. onCreateView must
 * assign binding and viewModel and register the bus before the observers in onViewCreated run, and
 * refresh() drives tab, search and filter setup.
 */
package com.ixlevio.maintenanceReminders.fragments

import accesscontrol.NavigationPermissionsManager
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import app.base.PaginatedResponseModel
import app.callbacks.ValueListener
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import databinding.MaintenanceRemindersBinding
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.ui.extensions.*
import app.dashboard.feature.FeatureGatingManager
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import maintenance.MaintenanceRemindersViewModel
import app.menu.CustomMenuItem
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.OnItemActionListener
import dalvaNo.ActionableTabAdapter
import swiperefresh.SwipeRefreshFragment
import app.ui.widgets.TabBar
import app.base2.TrackedFragment
import app.util.LogoutManager
import app.util.ToastUtils
import app.injection6.VehicleManager

/**
 * Implements ValueListener to receive the selected tab index in onValueChanged, and
 * SwipeRefreshFragment to supply the refresh layout and handle pull-to-refresh.
 */
class MaintenanceRemindersFragment : TrackedFragment(), ValueListener,
    SwipeRefreshFragment {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MaintenanceRemindersBinding

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment rather than to its
     * activity.
     */
    lateinit var viewModel: MaintenanceRemindersViewModel

    private lateinit var mCustomTabsBar: TabBar
    /**
     * Built at most once per view in loadCustomTabs and reset to null in onDestroyView. While it
     * is null, updateReminderCount has no effect.
     */
    private var tabsAdapter: ActionableTabAdapter? = null
    /**
     * Holds the pending debounced search. It is cancelled on every keystroke and when the view is
     * destroyed.
     */
    private var searchJob: Job? = null

    /**
     * Set only by the banner's dismiss button and read only by loadSubscriptionCount. Once it is
     * true, this fragment instance never reloads the expired count.
     */
    private var subscriptionBannerDismissed = false

    init {
        // Injection runs in the constructor, so activityNavigator is set before any lifecycle
        // callback uses it.
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun getScreenName() = "App_MAINTENANCE_Mainpage"

    override fun getScreenClass(): String = "Home"
    /**
     * %1$s is replaced by the tab label; a label "X" gives "App_Home_XTab_click".
     */
    override fun getAnalyticsEventName(): String =
        String.format("App_Home_%1\$sTab_click", getString(R.string.f_maintaining_tab))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MaintenanceRemindersBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this)[MaintenanceRemindersViewModel::class.java]

        // Paired with unregisterEventBus in onDestroyView, so events reach this fragment only
        // while a view exists. Sticky subscribers get any pending sticky event at registration, so
        // binding and viewModel must already be assigned here.
        registerEventBus()
        return inflateContentView(inflater, container, R.layout.maintenance_reminders)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers below start, so emitted data always has a
        // list to go into.
        setupRecyclerView()
        observeLoadMoreProgress()
        observeRefresh()
        observeLoadingFinished()
        observeServiceReminder()
        loadSubscriptionCount()
        observeReminderCount()
        observeFiltersCount()
        observeLoaderState()
        // the vehicles to filter the reminders by (README "Openers added")
        binding.root.findViewById<View>(R.id.vehicle_filter_button).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), com.ixlevio.wallet.vehicleSelection.VehicleSelectionActivity::class.java)
                .putExtra("source_selection", "source_maintenance_filter")
                .putExtra("toolbar_title", getString(R.string.vehicles)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
        searchJob?.cancel()
        tabsAdapter = null
    }

    private fun observeLoadMoreProgress() {
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) {
            bindLoadMoreProgress(it)
        }
    }

    private fun bindLoadMoreProgress(isMoreDataLoading: Boolean) {
        val progressBar = binding.loadMoreProgress
        progressBar.animateVisibility(isMoreDataLoading)
    }

    /**
     * The adapter and the scroll listener both come from the view model. The scroll listener
     * receives the same LinearLayoutManager instance the list uses.
     */
    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        binding.serviceReminderRv.apply {
            layoutManager = linearLayoutManager
            makeVisible()
            adapter = viewModel.createAdapter(reminderClickListener)
            addOnScrollListener(viewModel.createScrollListener(linearLayoutManager))
        }
    }

    /**
     * The item is cast to CustomMenuItem, so any other item type throws ClassCastException here.
     */
    private val reminderClickListener = OnItemActionListener { pos, item ->
        handleReminderAction(pos, item as CustomMenuItem)
    }

    private fun observeRefresh() {
        // The emitted value is ignored; any emission just stops the swipe spinner.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { stopRefreshing() }
    }

    private fun observeLoaderState() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            handleLoaderState(it)
        }
    }

    private fun observeLoadingFinished() {
        viewModel.loadingFinishedLiveData.observe(viewLifecycleOwner) {
            binding.llLoader.setInvisible()
        }
    }

    private fun observeReminderCount() {
        val liveData = viewModel.remindersCountLiveData
        // Observes with the fragment itself as owner, not viewLifecycleOwner. The hasObservers
        // guard keeps the observer from being added again when the view is recreated.
        if (!liveData.hasObservers()) {
            liveData.observe(this) { updateReminderCount(it) }
        }
    }

    private fun updateReminderCount(remindersCountModel: RemindersCountModel) {
        tabsAdapter?.refreshItems(viewModel.buildTabItems(remindersCountModel))
    }

    /**
     * Reads the selected reminder and clears it before branching, so each menu action uses the
     * selection once. Item ids are compared ignoring case, and an unmatched id does nothing.
     */
    private fun handleReminderAction(pos: Int, item: CustomMenuItem) {
        val reminder = viewModel.getSelectedReminder()
        viewModel.clearSelectedReminder()

        when {
            "SERVICE_REMINDER_VIEW_DETAILS".equals(item.itemId, ignoreCase = true) -> {
                // Completed reminders open the details screen read-only; any other status, or a
                // null reminder, falls to the dialog branch, which does nothing for null.
                if (reminder != null && reminder.status == ReminderStatus.COMPLETED.value) {
                    navigateToReminderDetails(reminder, "ACTION_VIEW_DETAILS")
                } else {
                    reminder?.let { showReminderDialog(it) }
                }
            }

            "SERVICE_REMINDER_EDIT".equals(item.itemId, ignoreCase = true) -> {
                reminder?.let { navigateToReminderDetails(it, "ACTION_EDIT") }
            }

            "SERVICE_REMINDER_DELETE".equals(item.itemId, ignoreCase = true) -> {
                // Delete needs both a service record id and a title; if either is missing, no
                // confirmation is shown.
                val id = reminder?.serviceRecord?.id?.toInt()
                val title = reminder?.title
                if (id != null && title != null) {
                    confirmDeleteReminder(title, id)
                }
            }

            "SERVICE_REMINDER_VIEW_SCHEDULE".equals(item.itemId, ignoreCase = true) -> {
                val scheduleId = reminder?.serviceScheduleId?.toInt()
                val truckId = reminder?.truckId?.toLong()
                // The schedule screen opens only when both the schedule id and the truck id are
                // present.
                if (scheduleId != null && truckId != null) {
                    navigateToServiceSchedule(scheduleId, truckId)
                }
            }

            "SERVICE_REMINDER_MARK_AS_COMPLETE".equals(item.itemId, ignoreCase = true) -> reminder?.let {
                navigateToReminderDetails(it, "ACTION_SERVICE_REMINDER_DETAILS")
            }
        }
    }

    private fun navigateToReminderDetails(reminder: ServiceReminder, action: String) {
        val bundle = Bundle().apply {
            putString("category", requireContext().getString(R.string.service_reminder_category))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString(
                "KEY_ACTION",
                action,
            )

            // putInt returns Unit, which is non-null, so the run block executes only when the
            // service record id is null. A record id of 5 puts KEY_SERVICE_RECORD=5 and no
            // reminder id; if both ids are null, neither key is written.
            reminder.serviceRecord?.id?.let {
                putInt("KEY_SERVICE_RECORD", it.toInt())
            } ?: run {
                reminder.id?.let {
                    putInt(
                        "key_service_reminder_id",
                        it.toInt(),
                    )
                }
            }
        }

        activityNavigator.openServiceReminderDetails(
            context,
            bundle,
        )
    }

    private fun showReminderDialog(reminder: ServiceReminder) {
        ServiceReminderFragment.newInstance(reminder)
            .show(childFragmentManager, "SERVICE_REMINDER_DIALOG")
    }

    private fun navigateToServiceSchedule(scheduleId: Int, truckId: Long) {
        val bundle = Bundle().apply {
            putString("category", this@MaintenanceRemindersFragment.context?.getString(R.string.service_record_category))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_DETAILS")
            putInt("schedule_id", scheduleId)
            putLong("truck_id", truckId)
        }

        activityNavigator.openServiceRecord(
            requireContext(),
            bundle,
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val filter = menu.findItem(R.id.menu_filter)
        // The shared filter menu item is always hidden under this screen.
        filter?.let { item -> item.isVisible = false }
    }

    private fun handleLoaderState(isLoaderVisible: Boolean) {
        // The loader is hidden first, then the emitted flag is used as the empty state: true shows
        // an empty panel and hides the list.
        binding.llLoader.setInvisible()
        updateEmptyState(isLoaderVisible)
    }

    private fun observeServiceReminder() {
        viewModel.getServiceReminder().let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) {
                    handleServiceReminderClick(it)
                }
            }
        }
    }

    private fun handleServiceReminderClick(reminder: ServiceReminder) {
        // Follows the same rule as the view-details action: completed reminders go to the details
        // screen, all others to the dialog.
        if (reminder.status == ReminderStatus.COMPLETED.value) {
            navigateToReminderDetails(reminder, "ACTION_VIEW_DETAILS")
        } else {
            showReminderDialog(reminder)
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // With an active subscription, the noSubscriptionInfo panel carries the no-reminders
        // heading and subtitle. Without one, the noRemindersInfo panel shows the no-subscription
        // heading with its subtitle hidden. Only one panel is ever visible.
        if (viewModel.isSubscriptionActive()) {
            binding.noRemindersInfo.root.setInvisible()
            binding.noSubscriptionInfo.root.animateVisibility(isEmpty)
            binding.serviceReminderRv.animateVisibility(!isEmpty)
            binding.noSubscriptionInfo.noDataHeading.text =
                getString(R.string.no_reminders_title)
            binding.noSubscriptionInfo.noDataSubHeadingTv.text =
                getString(R.string.no_reminders_subtitle)
        } else {
            binding.noSubscriptionInfo.root.setInvisible()
            binding.noRemindersInfo.root.animateVisibility(isEmpty)
            binding.serviceReminderRv.animateVisibility(!isEmpty)

            binding.noRemindersInfo.noDataHeading.text =
                getString(R.string.no_subscription_title)

            binding.noRemindersInfo.noDataSubHeadingTv.setInvisible()
        }
    }

    private fun loadCustomTabs() {
        // A new TabBar is created on every call, but the adapter is built only while tabsAdapter
        // is null, so later calls keep the first adapter. Tab 1 is then selected each time.
        lifecycleScope.launch {
            mCustomTabsBar = TabBar(requireContext(), binding.customTabsContainer)
            if (tabsAdapter == null) {
                val tabs = viewModel.getCustomTabs()
                tabsAdapter = ActionableTabAdapter(tabs, mCustomTabsBar, this@MaintenanceRemindersFragment)
            }
            tabsAdapter?.selectTab(1)
        }
    }

    private fun initData() {
        // Waits until the fragment is at least STARTED. It then sets up the tabs and search before
        // loading filter data and tab data.
        lifecycleScope.launchWhenStarted {
            loadCustomTabs()
            setupSearch()
            viewModel.loadFilterData()
            viewModel.loadCustomTabsData()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        // Only "update_reminder_list" events from MAINTENANCE_FRAGMENT are handled; other sticky
        // events stay on the bus.
        if (event.message == "update_reminder_list" &&
            event.source == MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
        ) {
            hideLoaderAndRefresh()
            // The sticky event is consumed once the list has been reloaded
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /** The vehicles picked under Vehicles (VehicleSelectionActivity) become the reminders' vehicle filter. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleFilterSelected(event: app.common.error.MessageException) {
        // A payload that is not a SelectionModel becomes null, and the event is then ignored.
        val picked = event.getObject() as? com.ixlevio.wallet.vehicleSelection.model.SelectionModel
        if (event.message != "vehicle_filter_selected" || picked == null) return
        // "All selected" clears the vehicle filter (null). Otherwise each picked vehicle number is
        // mapped to its numeric id, and numbers missing from the map are dropped. For example,
        // picks ["A","B"] with only "A" mapped to id 7 give [7]. The filters, tab counts and list
        // are then all reloaded.
        viewModel.setVehicleFilters(if (picked.isAllSelected == true) null
            else picked.selectedVehicleList?.mapNotNull { VehicleManager.getInstance().getVehicleNumberMap()?.get(it)?.id?.toInt() })
        viewModel.loadFilterData()
        viewModel.loadCustomTabsData()
        hideLoaderAndRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "reminder_list_received" &&
            event.source == MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
        ) {
            // Unchecked cast of the payload. setReminders runs first, then the selection listener
            // is told on the first page, then appendReminders runs with the same list.
            val response = event.`object` as PaginatedResponseModel<ServiceReminder>
            viewModel.setReminders(response.responseList)
            if (response.isFirstCall == true) {
                viewModel.getSelectionListener()?.onFirstCall()
            }
            viewModel.appendReminders(response.responseList)
        }
    }

    override fun onRefresh() {
        // While a refresh is still pending, only the spinner is stopped, so pull-to-refresh does
        // not start a second fetch.
        if (viewModel.hasPendingRefresh()) {
            stopRefreshing()
        } else {
            hideLoaderAndRefresh()
        }
    }

    override fun refresh() {
        // Called by the host. It sets up the tabs, search and data, and adds the footer actions.
        initData()
        showLandingActions()
    }

    /** The home's footer under this tab: add a service schedule (with write permission) and the schedules list. */
    private fun showLandingActions() {
        // Nothing is added when there is no navigationActivity. Write permission is enabled only
        // when isWritable is exactly true; missing permissions count as false.
        navigationActivity?.run {
            addLandingButton(getString(R.string.service_schedule_continue_label), ::onAddScheduleClick)
            addLandingAction(getString(R.string.service_schedule_title), ::onRecordListClick)
            setWritePermissionEnabled(NavigationPermissionsManager.getMaintenancePermissions()?.isWritable == true)
        }
    }

    private fun onAddScheduleClick(view: View) {
        activityNavigator.openServiceScheduleForm(requireActivity(), Bundle().apply {
            putString("category", getString(R.string.service_schedule_category))
        })
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getCustomView(): View = binding.root

    override fun onValueChanged(value: Int) {
        // The tab index maps to a status filter: 1 is all (null), 2 is completed, 3 is upcoming
        // and 4 is overdue. Each of these restarts the list; any other value is ignored.
        when (value) {
            1 -> {
                viewModel.setReminderStatus(null)
                hideLoaderAndRefresh()
            }

            2 -> {
                viewModel.setReminderStatus(ReminderStatus.COMPLETED.value)
                hideLoaderAndRefresh()
            }

            3 -> {
                viewModel.setReminderStatus(ReminderStatus.UPCOMING.value)
                hideLoaderAndRefresh()
            }

            4 -> {
                viewModel.setReminderStatus(ReminderStatus.OVERDUE.value)
                hideLoaderAndRefresh()
            }
        }
    }

    private fun setupSearch() {
        binding.searchView.apply {
            queryHint = getString(R.string.search)
            styleSearchView()
            adjustSearchViewMargins()
        }
        binding.searchView.getSearchEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change cancels the previous job, so a query is applied only once the text
                // has stayed unchanged for the delay.
                searchJob?.cancel()
                // Debounce typing before applying the query
                searchJob = lifecycleScope.launch {
                    // Typing "oil" within 500 ms cancels the jobs for "o" and "oi", so one search
                    // for "oil" runs 500 ms after the last key.
                    delay(500L)
                    viewModel.setSearchQuery(s.toString())
                    hideLoaderAndRefresh()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun updateSubscriptionBanner(expiredCount: Int) {
        // A count of zero, or any non-positive count, hides the banner.
        if (expiredCount > 0) {
            binding.subscriptionExpiryLl.makeVisible()
            val prefix = getString(R.string.subscription_expiry_prefix)
            val lowercasePrefix = prefix.toLowerCaseLocalized()
            val text = getString(
                R.string.subscription_expiry_message,
                expiredCount,
                lowercasePrefix,
            )

            // The lowercased prefix is inserted into the message, and its position is found
            // ignoring case so it can be coloured. A prefix found at index 10 with length 6
            // colours characters 10 to 15.
            val start = text.indexOf(lowercasePrefix, ignoreCase = true)
            val spannable = SpannableString(text)

            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.accent)),
                start,
                start + lowercasePrefix.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )

            binding.expiryText.text = spannable
            // The click listeners are attached only when the banner is shown.
            binding.viewRecords.setOnClickListener {
                onRecordListClick(it)
            }
            binding.bannerDismissButton.setOnClickListener {
                onBannerDismissClick(it)
            }
        } else {
            binding.subscriptionExpiryLl.setInvisible()
        }
    }

    /**
     * Used both as a footer action and as the banner's view-records link. It opens the service
     * record list with its category and entry source.
     */
    private fun onRecordListClick(view: View) {
        val bundle = Bundle().apply {
            putString("category", getString(R.string.service_record_category))
            putString(
                "entry_source",
                "SOURCE_DASHBOARD_SERVICE_RECORD_LIST",
            )
        }

        activityNavigator.openServiceRecord(
            requireContext(),
            bundle,
        )
    }

    private fun onBannerDismissClick(view: View?) {
        // Hides the banner and sets the flag so loadSubscriptionCount skips later loads.
        binding.subscriptionExpiryLl.setInvisible()
        subscriptionBannerDismissed = true
    }

    private fun confirmDeleteReminder(title: String, id: Int) {
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.delete_reminder_title),
            getString(R.string.delete_reminder_message),
            getString(R.string.delete_reminder_action),
            object : ConfirmDialogListener {
                // Deletion starts only on confirmation; cancelling does nothing.
                override fun onConfirm() {
                    deleteReminder(title, id)
                }

                override fun onCancel() {}
            },
        )
    }

    private fun loadSubscriptionCount() {
        // await suspends until the expired-vehicle count is ready, and the banner is updated
        // inside the started lifecycle scope.
        if (!subscriptionBannerDismissed) {
            lifecycleScope.launchWhenStarted {
                val count = VehicleManager.getInstance().countExpiredVehicles().await()
                updateSubscriptionBanner(count)
            }
        }
    }

    private fun deleteReminder(title: String, id: Int) {
        // The observer uses the fragment as owner and is attached only when this LiveData has no
        // observer yet. On data, the list is reloaded and a toast names the deleted title. On
        // error, its message is shown. Both toasts fire if both are set.
        val liveData = viewModel.getDeleteResult(id)
        if (!liveData.hasObservers()) {
            liveData.observe(this) {
                viewModel.showLoaderLiveData.value = false
                if (it.data != null) {
                    hideLoaderAndRefresh()
                    ToastUtils.showLongToast(getString(R.string.reminder_deleted_message, title))
                }
                it.error?.let { error ->
                    ToastUtils.showLongToast(error.message)
                }
            }
        }
    }

    /**
     * Despite the name, this shows the loader. The list is cleared before the fetch, so the new
     * results start from an empty list.
     */
    private fun hideLoaderAndRefresh() {
        binding.llLoader.makeVisible()
        viewModel.clearReminders()
        viewModel.fetchReminders()
    }

    private fun observeFiltersCount() {
        val liveData = viewModel.getFiltersLiveData()
        if (!liveData.hasObservers()) {
            liveData.observe(viewLifecycleOwner) { updateFiltersCount(it) }
        }
    }

    private fun updateFiltersCount(hasFilters: Boolean) {
        val vehicleFilters = viewModel.getVehicleFilters()
        val statusFilters = viewModel.getStatusFilters()

        // The badge counts filter kinds, not items: three vehicles and one status show "2", one
        // kind alone shows "1", and no filters hide the badge.
        if (vehicleFilters.isNullOrEmpty() && statusFilters.isNullOrEmpty()) {
            binding.filtersCountTv.setInvisible()
            return
        }

        var filterCount = 0
        if (!vehicleFilters.isNullOrEmpty()) filterCount++
        if (!statusFilters.isNullOrEmpty()) filterCount++

        binding.filtersCountTv.makeVisible()
        binding.filtersCountTv.text = filterCount.toString()
    }

    companion object {
        /**
         * All four checks must pass: logged in, the maintenance tab is allowed, read permission is
         * set and the "maintenance_module" feature is enabled. Null permission objects count as
         * false.
         */
        fun hasMaintenancePermission() =
            LogoutManager.isLoggedIn() && NavigationPermissionsManager.getOrCreate().navigationTabsPermissions?.maintenance == true &&
                NavigationPermissionsManager.getMaintenancePermissions()?.isReadable == true &&
                FeatureGatingManager.getInstance().isFeatureEnabled("maintenance_module")

        fun newInstance(): MaintenanceRemindersFragment {
            return MaintenanceRemindersFragment()
        }
    }
}
