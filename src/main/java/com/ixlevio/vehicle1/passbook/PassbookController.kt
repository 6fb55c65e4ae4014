/*
 * Drives a vehicle's passbook screen: a strip of status tabs over a RecyclerView of timeline
 * entries and alerts. refresh builds the adapter and tabs once. reload then clears the shared
 * adapterItems list, selects the remembered tab and starts fetchData, which combines three
 * repository flows and refills the list on the main thread. Each emission then goes through
 * updateCounts, which sets the per-status counts, retitles the tabs and hands the list to the
 * adapter. Tab and checkbox listeners swap the adapter's filter, and release, run on ON_DESTROY,
 * cancels the coroutines.
 */
package com.ixlevio.vehicle1.passbook

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.VehiclePassbookBinding
import app.config2.ResultHolder
import app.config2.ToggleListener
import app.history.search.TimelineAlertItem
import app.history.search.VehicleStatusFilter
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toLowerCaseLocalized
import app.util.LogoutManager
import com.google.android.material.tabs.TabLayout
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import event.list.EventListAdapter
import app.di.SharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import filters.AlertFilter
import filters.ConfirmationBottomSheet
import filters.StoppageFilter
import vehicle.history.repository.VehicleHistoryRepository
import vehicle.repository.VehicleHistoryRepository as VehicleFaultHttpService

/**
 * ON_DESTROY reaches release only if this object is added as an observer to a Lifecycle; otherwise
 * the owner has to call release itself.
 */
class PassbookController(
    vehicleId: Long,
    private val binding: VehiclePassbookBinding,
    private var passbookType: PassbookType,
    private var selectedTabName: String?
    ) : LifecycleEventObserver {

    /**
     * Passed to both cardsHttpApiService fetches; only HISTORY shows the no-data description line.
     */
    enum class PassbookType { HISTORY, LIVE_DATA }

    /**
     * A var so updateVehicle can switch vehicles; reload passes the current value to fetchData.
     */
    private var vehicleId: Long = vehicleId
    /**
     * When false, setVisibleAndRefresh and refreshIfVisible skip loading unless stopped-only mode
     * is on.
     */
    private var visible = false
    /**
     * Set by the idle checkbox; when true the Stopped tab filters and counts Idling entries only,
     * instead of Stopped plus Idling.
     */
    private var idlingOnly = false
    private val context: Context = binding.root.context

    private var adapter: EventListAdapter? = null
    private val tag: String = "PassbookController"


    /**
     * The only source for the moving, stopped and idling counts; the alert lists feed alertCount
     * and dtcCount.
     */
    private var timelineItems: List<Timeline> = mutableListOf()
    private var alerts: List<Alert> = mutableListOf()
    private var geofenceAlerts: List<Alert> = mutableListOf()
    /**
     * The same list object is handed to EventListAdapter and to setPendingList, so clearing or
     * filling it changes what the adapter holds.
     */
    private var adapterItems: MutableList<TimelineAlertItem> = mutableListOf()

    private var dataJob: Job? = null
    private var filterJob: Job? = null
    /**
     * False from reload until the first updateCounts; while false, a hiding toggle keeps the
     * loader shown and updateVisibility never shows the no-data view.
     */
    private var dataLoaded = false

    private var movingCount = 0
    private var stoppedCount = 0
    private var idlingCount = 0
    private var stoppedIdlingCount = 0
    private var alertCount = 0

    /**
     * Reading these before they are assigned throws UninitializedPropertyAccessException;
     * inject(this) in subscribeToData runs from init.
     */
    lateinit var cardsHttpApiService: VehicleHistoryRepository
    lateinit var vehicleFaultRepository: VehicleFaultHttpService
    lateinit var sharedPref: SharedPrefs

    private val tabLayout: LocoTabLayoutPrimaryIndicator = binding.passbookTabLayout
    private val noDataDescriptionTv: AppCompatTextView = binding.noDataLayout.passbookNoDataDescriptionLineTv
    private val recyclerView: RecyclerView = binding.vehiclePassbookRecycler
    private val rootView: View = binding.noDataLayout.root
    private val loaderLayout: LinearLayout = binding.vehiclePassbookLoaderLl

    init { subscribeToData() }

    /**
     * Compares movementStatus with exact, case-sensitive equality.
     */
    private fun filterByStatus(status: String) = timelineItems.filter { it.movementStatus == status }

    // Falls back to the tab count (no existing tab) when no tab matches the name.
    private fun indexOfTab(name: String?) = name?.let { tabName ->
        (0 until tabLayout.tabCount).firstOrNull {
            (tabLayout.getTabAt(it)?.tag as? VehicleStatusFilter)?.name?.toLowerCaseLocalized() == tabName.toLowerCaseLocalized()
        } ?: tabLayout.tabCount
    } ?: 0
    private fun getStringRes(id: Int): String = context.getString(id)

    /**
     * The adapter and RecyclerView share one layout manager, which is also passed to the adapter.
     */
    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter = EventListAdapter(adapterItems, layoutManager, object : ToggleListener {
            override fun onToggle(flag: Boolean) {
                // A false toggle before the first data arrives keeps the loader shown; any other
                // toggle hands the flag to setVisibilityOrHide. The adapter's trailing callback
                // calls updateVisibility with the negated flag.
                if (!flag && !dataLoaded) loaderLayout.makeVisible()
                else loaderLayout.setVisibilityOrHide(flag)
            }
        }) { updateVisibility(!it) }
        recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@PassbookController.adapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Empties the list and gives it to the adapter before fetching, so stale rows vanish while the
     * new range loads.
     */
    private fun reload(startTime: Long, endTime: Long) {
        adapterItems.clear()
        adapter?.setPendingList(adapterItems)
        dataLoaded = false

        // With no stored name this selects tab 0; an unknown name yields tabCount, so getTabAt
        // returns null and no tab changes.
        val targetIndex = indexOfTab(selectedTabName)
        tabLayout.getTabAt(targetIndex)?.select()
        fetchData(vehicleId, startTime, endTime)
    }

    /**
     * Normal mode builds All(0, selected), Moving(1), Stopped(2) and Alerts(3); stopped-only mode
     * builds Stopped(0) and Alerts(1). The DTC tab is appended later by ensureDtcTab, and
     * updateTabCounts relies on this order.
     */
    private fun setupTabs() {
        if (!LogoutManager.isStoppedOnlyMode()) {
            tabLayout.addTab(
                tabLayout
                    .newTab()
                    .setText(getStringRes(AppResourceIds.allTab))
                    .setTag(VehicleStatusFilter.All), true
            )
            tabLayout.addTab(
                tabLayout
                    .newTab()
                    .setText(getStringRes(AppResourceIds.movingTab))
                    .setTag(VehicleStatusFilter.MOVING)
            )
        }
        tabLayout.addTab(
            tabLayout
                .newTab()
                .setText(getStringRes(AppResourceIds.stoppedTab))
                .setTag(VehicleStatusFilter.STOPPED)
        )
        tabLayout.addTab(
            tabLayout
                .newTab()
                .setText(getStringRes(AppResourceIds.alertsTab))
                .setTag(VehicleStatusFilter.ALERTS)
        )
        // Attaches the checkbox listeners before the tab listener; setupTabs runs once per
        // adapter, so the listeners are not added twice.
        setupCheckboxes()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Hides all three stoppage controls first, so only the branches below that need
                // them show them again.
                binding.idleStoppageCb.setGone()
                binding.stoppageGreaterThanNCb.setGone()
                binding.stoppageCheckboxFilterFl.setGone()
                when (tab.tag) {
                    VehicleStatusFilter.All -> {
                        // The All tab applies the persisted stoppage option, which defaults to
                        // checked, with no status restriction.
                        adapter?.addFilter(
                            StoppageFilter(
                                isStoppageOptionChecked = sharedPref.get()
                                    .getBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", true),
                                isAllFilter = true
                            )
                        )
                        binding.stoppageCheckboxFilterFl.makeVisible()
                        binding.stoppageGreaterThanNCb.makeVisible()
                    }
                    VehicleStatusFilter.MOVING -> {
                        adapter?.addFilter(ConfirmationBottomSheet("Moving"))
                    }
                    VehicleStatusFilter.STOPPED -> {
                        // Also retitles the Stopped tab and shows the idle checkbox when
                        // LogoutManager allows it.
                        applyStoppageFilter(tab.position)
                    }
                    VehicleStatusFilter.ALERTS -> {
                        adapter?.addFilter(AlertFilter())
                    }
                    VehicleStatusFilter.DTC_FAULTS -> {
                        adapter?.addFilter(ConfirmationBottomSheet("DtcAlert"))
                    }
                }
                val shownItems = adapter?.getEvents()
                val count = shownItems?.size
            }
            // The idle checkbox re-selects the current tab, which arrives here and reapplies the
            // Stopped filter with the new idlingOnly value.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.tag == VehicleStatusFilter.STOPPED) {
                    applyStoppageFilter(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Runs on the IO coroutine after each combined emission. It computes the counts there and
     * switches to Main for every view and adapter call.
     */
    private suspend fun updateCounts() {
        dataLoaded = true

        movingCount = filterByStatus("Moving").size
        stoppedCount = filterByStatus("Stopped").size
        idlingCount = filterByStatus("Idling").size
        // Example: statuses Moving, Stopped, Idling, Idling give moving 1, stopped 1, idling 2 and
        // stoppedIdling 3, so the Stopped tab shows 3, or 2 when idlingOnly is set.
        stoppedIdlingCount = stoppedCount + idlingCount
        alertCount = alerts.size
        dtcCount = geofenceAlerts.size

        withContext(Dispatchers.Main) {
            updateTabCounts()
            adapter?.setPendingList(adapterItems)

            // Stopped-only mode has no All or Moving tab, so the Stopped filter is applied
            // directly.
            if (LogoutManager.isStoppedOnlyMode()) {
                adapter?.addFilter(ConfirmationBottomSheet("Stopped"))
            }
            updateVisibility(adapterItems.isNotEmpty())
            // Runs after the visibility update and adds the all-status stoppage filter only when
            // the persisted option is checked.
            sendStoppageFilter()
            loaderLayout.setGone()
        }

    }

    private var dtcCount = 0
    private var dtcTab: TabLayout.Tab? = null

    /**
     * insertedAt is the Alerts tab index, so the DTC title goes on the tab after it. A zero count
     * removes the tab and forgets it, so a later positive count adds a fresh one.
     */
    private fun updateDtcTab(insertedAt: Int) {
        if (dtcCount > 0) {
            ensureDtcTab()
            setTabTitle(insertedAt + 1, getStringRes(AppResourceIds.dtcFaultsTab), dtcCount)
        } else {
            dtcTab?.let {
                tabLayout.removeTab(it)
                dtcTab = null
            }
        }
    }

    /**
     * dtcTab guards against adding a second DTC tab on repeated emissions.
     */
    private fun ensureDtcTab() {
        if (dtcTab == null) {
            val newTab = tabLayout.newTab()
                .setText(getStringRes(AppResourceIds.dtcFaultsTab))
                .setTag(VehicleStatusFilter.DTC_FAULTS)

            tabLayout.addTab(newTab)
            dtcTab = newTab
        }
    }

    /**
     * Normal mode titles Moving at 1, Stopped at 2, Alerts at 3 and DTC at 4; stopped-only mode
     * uses 0, 1 and 2. The All tab keeps its plain title.
     */
    private fun updateTabCounts() {
        var index = 0

        if (!LogoutManager.isStoppedOnlyMode()) {
            setTabTitle(1, getStringRes(AppResourceIds.movingTab), movingCount)
            index = 2
        }

        setTabTitle(
            index++,
            getStringRes(AppResourceIds.stoppedTab),
            if (idlingOnly) idlingCount else stoppedIdlingCount
        )

        setTabTitle(
            index,
            getStringRes(AppResourceIds.alertsTab),
            alertCount
        )
        updateDtcTab(index)
    }

    /**
     * Produces text such as "title (5)"; an index with no tab is ignored.
     */
    private fun setTabTitle(index: Int, title: String, count: Int) {
        val titleText = "$title ($count)"
        tabLayout.getTabAt(index)?.setText(titleText)
    }

    /**
     * Appends to adapterItems, which fetchData clears (and empties timelineItems) before each answer's
     * handlers. A null response or timeline adds nothing to either list.
     */
    private fun handleTimeline(result: ResultHolder<*>) {
        // A value that is neither null nor a TimeLineResponse throws ClassCastException here.
        val response = result.value as TimeLineResponse?
        response?.timeline?.let { timelines ->
            response?.let { timeline ->
                timelineItems = timelines.toMutableList()
                adapterItems.addAll(timelineItems.map { TimelineAlertItem(it, null) })
                adapterItems.size
            }
        }
    }

    /**
     * The lambda parameter shadows the field, hence this.alerts. These alerts give the Alerts tab
     * count, and they follow the timeline rows in adapterItems.
     */
    private fun handleGeofenceResult(result: ResultHolder<*>) {
        val geofence = result.value as GeofenceHistory?
        geofence?.alerts?.let { alerts ->
            geofence?.let { history ->
                this.alerts = alerts.toMutableList()
                adapterItems.addAll(alerts.map { TimelineAlertItem(null, it) })
            }
        }
        alerts.size
    }

    /**
     * Fills geofenceAlerts from the fault repository's result; its size becomes dtcCount, and its
     * rows are appended after the other alerts.
     */
    private fun handleGeofenceAlerts(result: ResultHolder<*>) {
        val geofence = result.value as GeofenceHistory?
        geofence?.alerts?.let { alerts ->
            geofence?.let {
                this.geofenceAlerts = alerts.toMutableList()
                adapterItems.addAll(alerts.map { TimelineAlertItem(null, it) })
            }
        }
    }

    private fun setupCheckboxes() {
        binding.idleStoppageCb.setOnCheckedChangeListener { _, isChecked ->
            idlingOnly = isChecked
            val selectedTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)

            // Selecting the already selected tab dispatches onTabReselected rather than
            // onTabSelected.
            tabLayout.selectTab(
                selectedTab
            )
        }

        // Persists the choice, then rebuilds the filter for the current tab: All uses no status
        // list, Stopped uses the idling-dependent list, and other tabs use none.
        binding.stoppageGreaterThanNCb.setOnCheckedChangeListener { _, isChecked ->
            sharedPref.get().putBoolean(
                "STOPPAGE_CHECKBOX_CHECKED_STATE", isChecked
            )

            val selectedTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)

            adapter?.addFilter(
                StoppageFilter(
                    stoppageStatus = when (selectedTab?.tag) {
                        VehicleStatusFilter.All -> null
                        VehicleStatusFilter.STOPPED -> if (idlingOnly) listOf(
                            "Idling"
                        ) else listOf("Stopped", "Idling")
                        else -> null
                    },
                    isStoppageOptionChecked = isChecked,
                    isAllFilter = selectedTab?.tag == VehicleStatusFilter.All
                )
            )
        }
    }

    /**
     * The text is reassigned before the append, so repeated refresh calls do not stack the bold
     * suffix.
     */
    private fun bindStoppageCheckbox(){
        with(binding.stoppageGreaterThanNCb) {
            text = context.getString(AppResourceIds.stoppageGreaterThan, context.getString(AppResourceIds.stoppageThreshold))
            val prefix = context.getString(AppResourceIds.stoppageHighlight)
            append(
                SpannableString(prefix).also {
                    it.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        prefix.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            // The change listener is already attached from setupTabs, so if this changes the
            // checked state it fires and writes the preference back.
            isChecked =
                sharedPref.get().getBoolean(
                    "STOPPAGE_CHECKBOX_CHECKED_STATE", true
                )
            makeVisible()
        }
    }

    private fun subscribeToData() {
        // Rebuilds the injected repositories for the current vehicleId; updateVehicle calls it
        // again after changing the id.
        AppComponentHolder.getInstance().getVehicleComponent(vehicleId, context).inject(this)
    }

    private fun fetchData(vehicleId: Long, startTime: Long, endTime: Long) {
        // combine emits only after all three flows have emitted once, then again whenever any of
        // them emits; each emission runs all three handlers. The scope is not tied to a lifecycle,
        // so release() must cancel dataJob.
        // A newer range's fetch replaces an older one still running, and each answer replaces the list.
        dataJob?.cancel()
        dataJob = CoroutineScope(Dispatchers.IO).launch {
            combine(
                cardsHttpApiService.fetchTimelineForPassbook(vehicleId, startTime, endTime, passbookType),
                cardsHttpApiService.fetchGeofenceHistoryForPassbook(vehicleId, startTime, endTime, passbookType),
                vehicleFaultRepository.fetchGeofenceHistory(vehicleId, startTime, endTime)
            ) { timelineResult, geofenceResult, geofenceAlerts ->
                // The list is shared with the adapter and read on the main thread, so it is filled there.
                withContext(Dispatchers.Main) {
                    adapterItems.clear()
                    timelineItems = emptyList(); alerts = emptyList(); this@PassbookController.geofenceAlerts = emptyList()
                    handleTimeline(timelineResult)
                    handleGeofenceResult(geofenceResult)
                    handleGeofenceAlerts(geofenceAlerts)
                }
            }.collect {
                // Each combined result triggers a full recount and adapter update, so partial
                // updates never reach the view.
                updateCounts()
            }
        }
    }

    /**
     * Each call launches a new main-thread coroutine and stores it in filterJob, replacing the
     * previous reference.
     */
    private fun updateVisibility(actionFlow: Boolean) {
        filterJob = CoroutineScope(Dispatchers.Main).launch {
            val fromToggle = !actionFlow
            // The no-data view is shown only for an empty or hidden result after data has loaded.
            // Example: updateCounts passing isNotEmpty() = false with dataLoaded true shows it.
            val shouldShowNoData = fromToggle && dataLoaded

            if (shouldShowNoData) {
                rootView.makeVisible()
                recyclerView.setGone()

                noDataDescriptionTv.setVisibilityOrHide(
                    passbookType == PassbookType.HISTORY
                )
            } else {
                rootView.setGone()
                recyclerView.makeVisible()
            }
        }
    }

    /**
     * index is the tab's current position, which lets the same code retitle the Stopped tab in
     * either tab layout.
     */
    private fun applyStoppageFilter(index: Int) {
        val stoppageStatus = if (idlingOnly) listOf("Idling") else listOf(
            "Stopped",
            "Idling"
        )

        adapter?.addFilter(
            StoppageFilter(
                stoppageStatus = stoppageStatus,
                isStoppageOptionChecked = sharedPref.get()
                    .getBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", true)
            )
        )

        // Uses counts from the last updateCounts, so the title matches the idle checkbox at once,
        // without a refetch.
        val count = if (idlingOnly) idlingCount else stoppedIdlingCount

        setTabTitle(index, getStringRes(AppResourceIds.stoppedTab), count)

        binding.idleStoppageCb.setVisibilityOrHide(LogoutManager.isIdleFilterEnabled())
        binding.stoppageGreaterThanNCb.makeVisible()
        binding.stoppageCheckboxFilterFl.makeVisible()
    }


    /**
     * A null name is ignored; otherwise the name is stored, so the next reload selects it again.
     */
    fun setSelectedTab(tabName: String?) {
        tabName?.let {
            selectedTabName = it
            val targetIndex = indexOfTab(it)
            tabLayout.getTabAt(targetIndex)?.select()
        }
    }

    fun setVisible(flag: Boolean) {
        visible = flag
    }

    /**
     * Performs the full refresh, including first-time adapter and tab setup, unlike
     * refreshIfVisible.
     */
    fun setVisibleAndRefresh(isVisible: Boolean, startTime: Long, endTime: Long) {
        visible = isVisible
        if (visible || LogoutManager.isStoppedOnlyMode()) refresh(startTime, endTime)
    }

    /**
     * Switches the vehicle and type without fetching; the new values take effect on the next
     * refresh or reload.
     */
    fun updateVehicle(newId: Long, passbookType: PassbookType) {
        this.passbookType = passbookType
        vehicleId = newId;
        subscribeToData()
    }

    /**
     * Needs refresh to have run first, because reload uses the adapter and tabs that refresh
     * creates.
     */
    fun refreshIfVisible(startTime: Long, endTime: Long) {
        if (visible || LogoutManager.isStoppedOnlyMode()) reload(startTime, endTime)
    }

    /**
     * The adapter doubles as the setup-done flag, so the tabs and listeners are built only on the
     * first call.
     */
    fun refresh(startTime: Long, endTime: Long) {
        if (adapter == null) {
            setupAdapter()
            setupTabs()
        }
        bindStoppageCheckbox()
        adapterItems.clear()
        loaderLayout.makeVisible()
        reload(startTime, endTime)
    }

    private fun sendStoppageFilter() {
        if (sharedPref.get()
                .getBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", true)
        )
            adapter?.addFilter(
                StoppageFilter(
                    isStoppageOptionChecked = true,
                    isAllFilter = true
                )
            )
    }

    /**
     * Clears the shared vehicle component and cancels both coroutines; the lateinit repositories
     * keep their last values.
     */
    fun release() {
        AppComponentHolder.getInstance().clearVehicleComponent()
        dataJob?.cancel(); dataJob = null
        filterJob?.cancel(); filterJob = null
    }

    /**
     * Only ON_DESTROY is handled; other lifecycle events leave running fetches alone.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release()
        }
    }
}
