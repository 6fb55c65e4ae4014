/*
 * Shows the alert list with tab filters, a search box and a date-range picker, and keeps them in
 * step with the alerts stored in the database and the view model's loading state. Setup runs once
 * the fragment is started: tabs and their controller first, then observation of stored alerts and
 * the loading flag, then the picker's alerts mode. The first non-empty alert list builds the
 * adapter and search, and later lists refresh it. Later lists also reapply the selected tab's
 * filter. Date-range changes arrive as event-bus events and go to the view model, whose loading
 * flag drives which view is shown.
 */
package alerts.home

import accesscontrol.NavigationPermissionsManager
import alerts.subscriptions.SubscriptionViewModel
import alerts.ui.adapters.AlertsAdapter
import analytics.AnalyticsLogger
import analytics.EventParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import app.alerts2.AlertTabs
import app.alerts2.FirstTabFilter
import app.alerts2.SecondTabFilter
import app.base2.TrackedFragment
import app.binding.AlertsHomeBinding
import app.callback.AlertSourceFilter as DateRangeSelection
import scroll.BoolCallback
import app.dashboard.feature.FeatureGatingManager
import app.db.DaoProvider
import app.filtertabs.FilterTabLayout
import app.filtertabs.TabSelectionListener
import app.init.Initializable
import app.config2.ToggleListener
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.vehicle.filter.AlwaysTrueFilter
import com.ixlevio.alertsAndSubscriptions.controller.AlertFilterController
import com.ixlevio.alertsAndSubscriptions.controller.AlertSearchController
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import kotlinx.coroutines.launch

class AlertsHomeFragment : TrackedFragment(), TabSelectionListener, Initializable {

    companion object {
        fun create(): AlertsHomeFragment = AlertsHomeFragment()

        /**
         * True only when alerts are readable and the "alerts" feature is enabled; a null
         * readability result counts as false.
         */
        fun isAlertsEnabled(): Boolean =
            NavigationPermissionsManager.getAlertsReadable() == true &&
                FeatureGatingManager.getInstance()
                    .isFeatureEnabled("alerts")
    }

    private val mViewModel: SubscriptionViewModel by viewModels()

    private var binding: AlertsHomeBinding? = null
    private var alertListAdapter: AlertsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var filterController: AlertFilterController? = null
    /**
     * Set by a tab tap and cleared by the next analytics log, so filters reapplied after data
     * updates are not reported as user choices.
     */
    private var shouldTrackPrimaryFilter = false
    private var tabController: FilterTabLayout? = null
    /**
     * Tab id saved when the empty search box gains focus and restored when it loses focus; -1
     * until then.
     */
    private var lastSelectedTab = -1
    /**
     * Kept as the inverse of the loading flag; while true, a pull-to-refresh does nothing.
     */
    private var isContentVisible: Boolean = false
    /**
     * Looked up on every access, so it is null whenever the child picker fragment is absent.
     */
    private val datePicker: DatePickerFragment?
        get() = childFragmentManager.findFragmentById(R.id.date_range_picker_fragment) as? DatePickerFragment

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getCustomView(): View? = binding?.root

    override fun onRefresh() {
        loadOnce()
    }

    override fun getScreenClass(): String = "Home"

    override fun getScreenName(): String = "App_ALERTS_Mainpage"

    override fun getAnalyticsEventName(): String {
        val homeTitle = getString(R.string.home).toUpperCaseLocalized()
        // For example, a home string of "Home" gives "App_Home_HOMETab_click".
        return String.format("App_Home_%1\$sTab_click", homeTitle)
    }

    override fun onTabSelected(tab: FilterTabLayout.Tab) {
        // The tab id serves as the filter index, so ids 0 and 1 pick the two tab filters and any
        // other id shows all alerts.
        filterController?.setSelectedIndex(tab.tabId)
        shouldTrackPrimaryFilter = true
        showFilteredAlerts(tab.tabId)
    }

    override fun onTabUnselected(tab: FilterTabLayout.Tab) {
        // Not used
    }

    override fun onTabReselected(tab: FilterTabLayout.Tab) {
        // Not used
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AlertsHomeBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Registration here is paired with unregistration in onDestroyView, so events are
        // delivered only while a view exists.
        registerEventBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        // Clearing the adapter means the next non-empty alert list builds a fresh adapter and
        // search controller for the new view.
        binding = null
        alertListAdapter = null
        layoutManager = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.toolbar_menu_item)?.isVisible = false
    }

    override fun onInitialize() {
        initialize()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Events from pickers hosted elsewhere are ignored.
        if (DatePickerFragment.Host.ALERTS == datePickerBus.pickerType) {
            val range = datePickerBus.`object` as? DateRangeSelection
            val startSec = (range?.start as? Long)?.millisToSeconds()
            val endSec = (range?.end as? Long)?.millisToSeconds()
            // Both bounds must be Long millisecond values; if either is missing, the event is
            // dropped and nothing changes.
            if (startSec != null && endSec != null) {
                val from = startSec.toLong()
                val to = endSec.toLong()
                // The range is stored before either reload, so later adapter refreshes read it as
                // the pending subscription.
                mViewModel.setPendingSubscription(DateRangeSelection(from, to))
                // With no active search the range is applied directly; otherwise it goes through
                // reloadForRange.
                if (mViewModel.getActiveSearch() == null) {
                    mViewModel.applyRange(from, to)
                } else {
                    filterByDateRange(from, to)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionListEventReceived(event: SubscriptionListEvents) {
        // Only this message triggers a reload, done by reselecting the picker's current item.
        if (event.getMessage() == "refresh_subscriptions_list") {
            lifecycleScope.launchWhenStarted {
                awaitStartedAndShowPicker()
            }
        }
    }

    private fun initialize() {
        lifecycleScope.launchWhenStarted {
            // Runs once the fragment is started; the later steps depend on the binding and the
            // view lifecycle owner existing.
            setUpFilterAndTabs()
            observeAlertsData()
            observeLoadingState()
            setDatePickerAlertsMode()
        }
    }

    private fun setDatePickerAlertsMode() {
        val picker = datePicker ?: return
        picker.setHost(DatePickerFragment.Host.ALERTS)
        picker.updateItemRange(0)
    }

    private fun setUpFilterAndTabs() {
        lifecycleScope.launch {
            // Each controller is created only if the one before it exists, so a missing tabs
            // container leaves both null and filtering falls back to all alerts.
            tabController = binding?.tabsContainer?.let { FilterTabLayout(requireContext(), it) }
            filterController = tabController?.let { tabLayout ->
                val filterTabs = AlertTabs.INSTANCE.createTabs()
                AlertFilterController(filterTabs, tabLayout, this@AlertsHomeFragment).also {
                    lifecycle.addObserver(it)
                    // Reselecting the controller's stored index makes the visible tab match the
                    // saved selection.
                    it.selectTab(it.getSelectedIndex())
                }
            }
        }
    }

    private fun observeAlertsData() {
        // A null result from the DAO skips observation entirely.
        val alertsData = DaoProvider.INSTANCE.alertsDao.getAlertsDataInDescendingOrder() ?: return
        val owner = viewLifecycleOwner
        // Observe only once, even if initialization runs again
        if (!alertsData.hasObservers()) {
            // The observer is tied to the view lifecycle, so it is removed when the view is
            // destroyed and the check above lets a recreated view observe again.
            alertsData.observe(owner) { alerts ->
                updateAlertList(alerts)
            }
        }
    }

    private fun updateAlertList(alerts: List<Alert>?) {
        refresh()
        // Booleans sort false before true, so sensor-based alerts whose configurations flag is
        // false move to the end. The sort is stable, so the DAO's descending order holds within
        // each group. For example, [A sensor-based without configurations, B] becomes [B, A]. A
        // null flag keeps the alert in the first group.
        val sortedAlerts = alerts?.sortedWith(
            compareBy<Alert> {
                it.isSensorBased == true && it.isConfigurationsPresent == false
            }
        )
        // For a null or empty list only refresh() runs, and the adapter and tab filter stay as
        // they were.
        if (!sortedAlerts.isNullOrEmpty()) {
            alertListAdapter?.let { adapter ->
                adapter.refreshAlerts(datePicker?.selectedPosition ?: 0, mViewModel.getPendingSubscription(), sortedAlerts)
            } ?: run {
                setupAdapter(sortedAlerts)
                // The default picker range is set only when the adapter is first built.
                showDefaultDateRange()
            }
            lifecycleScope.launchWhenStarted {
                // -1 when no filter controller exists, which selects the show-all filter.
                showFilteredAlerts(filterController?.getSelectedIndex() ?: -1)
            }
        }
    }

    private fun observeLoadingState() {
        mViewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            applyLoadingUi(isLoading)
        }
    }

    private fun applyLoadingUi(isLoading: Boolean) {
        // The loading view and the list are always toggled opposite each other.
        binding?.loadingLayout?.animateVisibility(isLoading)
        binding?.alertListRv?.animateVisibility(!isLoading)
        isContentVisible = !isLoading
    }

    private suspend fun awaitStartedAndShowPicker() {
        lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            // Reselecting the current position fires the callback, which reloads with both bounds
            // null.
            datePicker?.selectItemWithCallback(datePicker?.selectedPosition ?: 0) {
                filterByDateRange()
            }
        }
    }

    private fun loadOnce() {
        // Skips the reload when the list is already showing.
        if (isContentVisible) return
        lifecycleScope.launchWhenStarted {
            startRefreshing()
            awaitStartedAndShowPicker()
        }
    }

    private val searchFocusListener = View.OnFocusChangeListener { view, hasFocus ->
        onSearchFocusChanged(view, hasFocus)
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        val queryText = binding?.searchView?.query
        // Tabs change only while the query is empty. For example, with tab 1 selected, gaining
        // focus saves 1 and selects the tab for index -1, and losing focus selects tab 1 again.
        if (queryText.isNullOrEmpty()) {
            binding?.tabsScroll?.animateVisibility(!hasFocus)
            tabController?.let { layout ->
                val newIndex = if (hasFocus) {
                    lastSelectedTab = layout.getSelectedTabId()
                    -1
                } else {
                    lastSelectedTab
                }
                layout.selectTab(layout.getTab(newIndex))
            }
        }
        // Logged on every focus gain, whatever the query.
        if (hasFocus) {
            AnalyticsLogger.INSTANCE.logEvent(
                "App_Alert_SearchPlaceholder",
                null,
                AnalyticsLogger.AnalyticsService.FIREBASE,
            )
        }
    }

    private fun filterByDateRange(start: Long? = null, to: Long? = null) {
        mViewModel.reloadForRange(start, to)
    }

    private fun showFilteredAlerts(index: Int) {
        if (index == 0) {
            trackPrimaryFilter("Critical")
            alertListAdapter?.addFilter(FirstTabFilter())
        } else if (index == 1) {
            trackPrimaryFilter("Non Critical")
            alertListAdapter?.addFilter(SecondTabFilter())
        } else {
            trackPrimaryFilter("All")
            alertListAdapter?.addFilter(AlwaysTrueFilter())
        }
    }

    private fun trackPrimaryFilter(status: String) {
        // At most one event is logged per tab tap, because the flag is reset after logging.
        if (shouldTrackPrimaryFilter) {
            val params = EventParams().apply {
                putString("Status", status)
            }
            AnalyticsLogger.INSTANCE.logEvent(
                "App_Alert_PrimaryFilter",
                params,
                AnalyticsLogger.AnalyticsService.FIREBASE,
            )
            shouldTrackPrimaryFilter = false
        }
    }

    private fun setupAdapter(alerts: List<Alert>) {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.alertListRv?.layoutManager = layoutManager
        alertListAdapter = AlertsAdapter(
            alerts,
            mViewModel.getPendingSubscription(),
            object : ToggleListener {
                // On true the loading view is shown; on false it is hidden and the list made
                // visible.
                override fun onToggle(onOff: Boolean) {
                    binding?.loadingLayout?.animateVisibility(onOff)
                    if (!onOff) {
                        binding?.alertListRv?.makeVisible()
                    }
                }
            },
            BoolCallback {
                showEmptyState(it)
            }
        )
        binding?.alertListRv?.adapter = alertListAdapter
        setUpSearch()
    }

    private fun setUpSearch() {
        // Needs the adapter created just before it; being bound to the view lifecycle, it lives
        // only as long as the current view.
        val c = AlertSearchController(alertListAdapter, binding?.searchView)
        viewLifecycleOwner.lifecycle.addObserver(c)
        binding?.searchView?.setOnQueryTextFocusChangeListener(searchFocusListener)
    }

    private fun showEmptyState(isEmpty: Boolean) {
        // Deferred until started; if the binding is gone by then, nothing is changed.
        lifecycleScope.launchWhenStarted {
            binding?.apply {
                alertListRv.animateVisibility(isEmpty.not())
                emptyState.root.animateVisibility(isEmpty)
                emptyState.image.setImageResource(R.drawable.ic_no_alert)
                emptyState.text.text = getString(R.string.no_alerts_found)
            }
        }
    }

    private fun showDefaultDateRange() {
        val picker = datePicker ?: return
        // Six months back to now, both in milliseconds, sets the picker's widest range.
        val defRange = DateRangeSelection(DateTime().minusMonths(6).millis, System.currentTimeMillis())
        picker.updateExtremeRange(defRange)
    }
}
