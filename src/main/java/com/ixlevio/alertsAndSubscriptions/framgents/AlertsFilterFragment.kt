/*
 * Lets the user edit alert filters held in an activity-scoped AlertFiltersViewModel: a date range,
 * a chain of vehicle filters and a set of other filters, each shown as a drop-down row whose
 * options come from viewModel.requestFilterList. Pushing false to filtersReady builds the rows.
 * Pushing true to filtersApplied after a pick reloads the vehicle rows that follow the changed
 * row, one request at a time, and then redraws. Date picks arrive over EventBus, and bottom-sheet
 * selections are written back into rangeParams or filterIdsByType. A snapshot taken at setup is
 * restored on destroy unless Apply or Reset was tapped.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import app.base.BaseNavigationFragment
import app.binding.FragmentAlertsFilterBinding
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.bottomsheet.SearchableListFragment
import app.bottomsheet.SelectionCallback
import app.bottomsheet.SelectableItem
import app.callback.AlertSourceFilter as DateRangeSelection
import app.injection2.AppComponentHolder
import app.alerts.AlertUpdateMode
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide as setViewVisible
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import alerts.subscriptions.AlertFiltersViewModel
import com.ixlevio.alertsAndSubscriptions.model.AlertFilter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertsFilterFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and never cleared here; every UI access goes through ?. so calls made
     * before a view exists do nothing.
     */
    private var binding: FragmentAlertsFilterBinding? = null
    /**
     * Scoped to the activity, so the filter state outlives this fragment and the same instance is
     * returned to other fragments of that activity.
     */
    private val viewModel by activityViewModels<AlertFiltersViewModel>()
    /**
     * Set by either button; while it is still false at onDestroy, the snapshot below is written
     * back over the view model, so unapplied edits are dropped.
     */
    private var filterChanged = false
    private var savedDateRangeType: Int? = null
    /**
     * Filled by saveFilterState. These are separate maps holding the view model's entries, so
     * later puts and removes on the view model maps don't reach them, though the list values
     * inside are the same objects.
     */
    private var filterValues = hashMapOf<String, Any?>()
    private var filterSelections = hashMapOf<String, List<Long>>()

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    /**
     * Injection runs at construction, so the lateinit dispatcher is set before any coroutine in
     * loadVehicleFilters or loadOtherFilters uses it.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)

    }

    override fun onViewReady2() {
        setActivityTitle(getString(R.string.alerts_filter))
        setupFilterView()
    }

    override fun getScreenTitle(): String {
        return "Alerts filter fragment"
    }

    /**
     * EventBus handler on the main thread. Events with no pickerType or with the ALERTS_FILTERS
     * host are accepted. The range is forwarded only after setupDateRangeField has set isEditing,
     * so events that arrive before the picker is configured are dropped. Start and end are
     * converted from millis to seconds, and a missing or non-Long bound becomes null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        if (datePickerBus.pickerType == null || DatePickerFragment.Host.ALERTS_FILTERS == datePickerBus.pickerType) {
            val selectedRange = datePickerBus.`object` as? DateRangeSelection
            if (viewModel.isEditing) {
                viewModel.updateDateRange(
                    datePickerBus.pickerId, (selectedRange?.start as? Long)
                        ?.millisToSeconds(), (selectedRange?.end as? Long)?.millisToSeconds()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAlertsFilterBinding.inflate(layoutInflater)
        // Registered here and unregistered in onDestroyView, so the subscriber only receives
        // events while the view exists.
        registerEventBus(this)
        return binding?.root
    }

    override fun onDestroy() {
        // When neither button was tapped, the view model's maps are replaced by this fragment's
        // snapshot maps and the saved date range type is put back.
        if (!filterChanged) {
            viewModel.rangeParams = filterValues
            viewModel.filterIdsByType = filterSelections
            viewModel.dateRangeType = savedDateRangeType
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    /**
     * Reads start_time and end_time from rangeParams as seconds and converts them to millis. The
     * hard casts throw if either key is missing or is not a Long, so this is only called for the
     * picker's custom item.
     */
    private fun getDateRangeSelection(): DateRangeSelection {
        val selection = viewModel.rangeParams
        return DateRangeSelection(
            (selection["start_time"] as Long).toMillisLong(),
            (selection["end_time"] as Long).toMillisLong()
        )
    }

    /**
     * The snapshot is taken last, after advanceVehicleFilter, so any ids that a RESET pass removes
     * synchronously are already missing from it.
     */
    private fun setupFilterView() {
        setupButtons()
        observeLoadState()
        observeAdvanceFlag()
        advanceVehicleFilter()
        loadFilters()
        saveFilterState()
    }

    /**
     * Registers only when filtersReady has no observer at all. LiveData drops observers bound to a
     * destroyed view lifecycle, so a recreated view can register again.
     */
    private fun observeLoadState() {
        val loadState = viewModel.filtersReady
        if (!loadState.hasObservers()) {
            loadState.observe(viewLifecycleOwner) { onLoadStateChanged(it) }
        }
    }

    private fun setupDateRangeField() {
        (childFragmentManager.findFragmentById(R.id.dateRangeFragment) as? DatePickerFragment)
            ?.let { picker ->
                picker.setHost(DatePickerFragment.Host.ALERTS_FILTERS)
                // Defaults to index 0 when no type is stored. A custom range is passed only when
                // the picker reports this index as its custom item, and setting isEditing
                // afterwards enables getSpinnerSelectedItem.
                val rangeIndex = viewModel.dateRangeType ?: 0
                val customRange = if (picker.isCustomItem(rangeIndex)) getDateRangeSelection() else null
                picker.updateItemRange(rangeIndex, customRange)
                viewModel.isEditing = true
            }

        // The label falls back to the last-seven-days string when no date range display name
        // exists. Tapping the row sets filterType to DATE_RANGE_FILTER, which makes
        // advanceVehicleFilter return at once.
        binding?.let { view ->
            view.tvDateRangePicker.text = getString(R.string.filter_title_format).format(
                viewModel.selectedFilters?.dateTimeRange?.displayName ?: getString(R.string.last_seven_days)
            )
            view.vDateRange.setOnClickListener {
                viewModel.filterType = AlertFilterType.DATE_RANGE_FILTER
            }
        }
    }

    /**
     * Same single-observer guard as observeLoadState, applied to filtersApplied.
     */
    private fun observeAdvanceFlag() {
        val applied = viewModel.filtersApplied
        if (!applied.hasObservers()) {
            applied.observe(viewLifecycleOwner) { advanceVehicleIndex(it) }
        }
    }

    /**
     * Runs after a selection is applied. count holds the clicked row's position, so it is bumped
     * before advanceVehicleFilter: a pick on row 0 reloads from row 1 onward. filtersApplied goes
     * back to false so the next pick fires again, and the rows are redrawn. count is also bumped
     * after other-filter picks, where advanceVehicleFilter returns early.
     */
    private fun advanceVehicleIndex(isApplied: Boolean) {
        with(viewModel) {
            if (isApplied) {
                count?.let { count = it + 1 }
                advanceVehicleFilter()
                setFiltersApplied(false)
                refreshFilterData()
            }
        }
    }

    // Loads the vehicle filters one by one, driven by the current index and update mode.
    private fun advanceVehicleFilter() {
        // Only a vehicle pick starts the chain. NONE means no chain is running, so calls from
        // other row types or a finished chain stop here.
        if (viewModel.filterType != AlertFilterType.VEHICLE_FILTER) return

        if (viewModel.listState == AlertUpdateMode.NONE) return

        // count is the next row to process; a null count or a missing option list ends the chain
        // without a redraw.
        val index = viewModel.count ?: return
        val vehicleFilters = viewModel.selectedFilters?.vehicleFilters?.dataOptions ?: return

        if (vehicleFilters.size > index) {
            // Pushing true shows the progress bar through onLoadStateChanged while the chain runs.
            viewModel.filtersReady.setValue(true)
            val filter = vehicleFilters[index]
            // RESET walks the remaining rows without requests and drops each row's stored ids.
            // Example with rows 0–2 after row 0 is cleared: count starts at 1, the ids of rows 1
            // and 2 are removed, count reaches 3, and the else branch redraws.
            if (viewModel.listState == AlertUpdateMode.RESET) {
                viewModel.listState = AlertUpdateMode.NONE
                viewModel.filterIdsByType.remove(filter.filteringId)
                viewModel.count = index + 1
                viewModel.listState = AlertUpdateMode.RESET
                advanceVehicleFilter()
                return
            }
            // NONE while the request is in flight, so another call during the wait returns at the
            // guard above.
            viewModel.listState = AlertUpdateMode.NONE
            // The callback moves into lifecycleScope, records the ids from the returned list
            // through collectFilterIds, advances count and recurses with UPDATE. Each row is
            // therefore fetched only after the previous one returns.
            viewModel.requestFilterList(filter.autoCompleteId.orEmpty()) { data ->
                lifecycleScope.launch {
                    val key = filter.filteringId
                    val list = data?.value?.filterDataList
                    if (key != null && list != null) {
                        viewModel.collectFilterIds(key, list)
                    }
                    viewModel.count = index + 1
                    viewModel.listState = AlertUpdateMode.UPDATE
                    advanceVehicleFilter()
                }
            }
        } else {
            // Past the last row, every row is redrawn from the updated ids and the chain goes
            // idle.
            refreshFilterData()
            viewModel.listState = AlertUpdateMode.NONE
        }
    }

    /**
     * Launched once the fragment is at least CREATED. The loaders only issue requests and add
     * rows, so the progress bar hidden here is hidden once the requests go out, not when they
     * return; each row's callback toggles it through setLoadingVisible.
     */
    private fun refreshFilterData() {
        lifecycleScope.launchWhenCreated {
            binding?.actionButtons?.makeVisible()
            loadVehicleFilters()
            loadOtherFilters()
            binding?.includeLoadingLayout?.layProgress?.setGone()
        }
    }

    /**
     * Returns early when selected filters, vehicle filters or options are missing, and then leaves
     * llVehicleFilter untouched. Each option first gets a Select row, and that same row, matched
     * by title in fillFilterRows, is rewritten when its list arrives.
     */
    private suspend fun loadVehicleFilters() = withContext(mainCoroutineDispatcher) {
        val filters = viewModel.selectedFilters ?: return@withContext
        val vehicles = filters.vehicleFilters ?: return@withContext
        val dataOptions = vehicles.dataOptions ?: return@withContext
        binding?.llVehicleFilter?.makeVisible()
        dataOptions.forEach { filter ->
            setLoadingVisible(true)
            addVehicleFilterRow(filter, getString(R.string.select), false, emptyList())
            viewModel.requestFilterList(
                filter.autoCompleteId.orEmpty()
            ) { data ->
                setLoadingVisible(false)
                updateFilterField(filter, data?.value?.filterDataList)
            }
        }
    }

    private fun updateFilterField(filter: AlertFilter, details: List<FilterListDataModel>?) {
        val data = buildFilterSummary(filter, details)
        addVehicleFilterRow(filter, data.first, data.second, details)
    }

    /**
     * Vehicle rows read their ids from filterIdsByType under the filter's filteringId; with no
     * entry the row shows placeholderText and no error flag.
     */
    private fun buildFilterSummary(filter: AlertFilter, details: List<FilterListDataModel>?): Pair<String?, Boolean> {
        val ids = viewModel.filterIdsByType[filter.filteringId]
        return if (ids != null) {
            buildFilterValueMessage(ids, filter.filterName.orEmpty(), details)
        } else {
            Pair(filter.placeholderText, false)
        }
    }

    /**
     * Cases: a vehicle_ids entry is copied into rangeParams; other keys without vehicle_ids store
     * an empty list; an empty map removes the key.
     */
    private fun syncVehicleIds() {
        if (viewModel.filterIdsByType.isNotEmpty()) {
            val selectedIds = viewModel.filterIdsByType["vehicle_ids"]
            if (selectedIds != null) {
                viewModel.rangeParams["vehicle_ids"] = selectedIds
            } else {
                viewModel.rangeParams["vehicle_ids"] = arrayListOf<Any?>()
            }
        } else {
            viewModel.rangeParams.remove("vehicle_ids")
        }
    }

    private suspend fun loadOtherFilters() = withContext(mainCoroutineDispatcher) {
        // Hides llOtherFilter when there are no other filters. These rows are built like the
        // vehicle rows but read their state from rangeParams.
        binding?.llOtherFilter?.let { it.setViewVisible(!viewModel.selectedFilters?.otherFilters.isNullOrEmpty()) }
        viewModel.selectedFilters?.otherFilters?.forEach { filter ->
            setLoadingVisible(true)
            addOtherFilterRow(filter, getString(R.string.select), false, emptyList())
            viewModel.requestFilterList(
                filter.autoCompleteId.orEmpty()
            ) { data ->
                setLoadingVisible(false)
                val details = data?.value?.filterDataList
                val message = resolveFilterLabel(filter, details)
                addOtherFilterRow(filter, message.first, message.second, details)
            }
        }
    }

    /**
     * A List value is summarised the same way as vehicle ids, and any other non-null value is
     * shown through toString.
     */
    private fun resolveFilterLabel(filter: AlertFilter, details: List<FilterListDataModel>?): Pair<String?, Boolean> {
        val selection = viewModel.rangeParams[filter.filteringId]
        return if (selection != null) {
            if (selection is List<*>) {
                buildFilterValueMessage(selection as List<Long>, filter.filterName.orEmpty(), details)
            } else {
                Pair(selection.toString(), false)
            }
        } else {
            Pair(filter.placeholderText, false)
        }
    }

    /**
     * Vehicle ids are copied into a new ArrayList. Other filters use the stored value only when it
     * is an ArrayList, and otherwise null. In both cases the matching items in details are marked
     * before the list goes to a sheet.
     */
    private fun getSelectedIds(type: AlertFilterType, key: String, details: List<FilterListDataModel>?): ArrayList<Long>? {
        val selection = if (type == AlertFilterType.VEHICLE_FILTER) {
            viewModel.filterIdsByType[key]?.let { ArrayList(it) }
        } else {
            viewModel.rangeParams[key] as? ArrayList<Long>
        }
        markSelectedItems(details, selection)
        return selection
    }

    /**
     * Only ever sets isSelected to true on items whose filterId matches. Items marked earlier stay
     * marked, and ids with no match are ignored.
     */
    private fun markSelectedItems(details: List<FilterListDataModel>?, selection: ArrayList<Long>?) {
        selection?.forEach { id ->
            details?.firstOrNull { it.filterId == id }?.isSelected = true
        }
    }

    private fun loadFilters() {
        viewModel.fetchFilters()
    }

    /**
     * Re-applies the stored filterIndex, startTime and endTime after Reset has cleared the maps.
     */
    private fun refreshViewModel() {
        viewModel.updateDateRange(
            viewModel.filterIndex,
            viewModel.startTime,
            viewModel.endTime,
            true
        )

    }

    /**
     * Suspends until STARTED, so the progress view only changes once the fragment has reached that
     * state.
     */
    private fun setLoadingVisible(inProgress: Boolean) {
        lifecycleScope.launchWhenStarted {
            binding?.includeLoadingLayout?.layProgress?.setViewVisible(inProgress)
        }
    }

    /**
     * false means the filters are ready: show the buttons, configure the date picker, build both
     * row lists, then hide the progress bar. true, pushed by advanceVehicleFilter among others,
     * shows the progress bar.
     */
    private fun onLoadStateChanged(isLoaded: Boolean) {
        if (!isLoaded) {
            lifecycleScope.launchWhenCreated {
                binding?.actionButtons?.makeVisible()
                setupDateRangeField()
                loadVehicleFilters()
                loadOtherFilters()
                binding?.includeLoadingLayout?.layProgress?.setGone()
            }
        } else {
            binding?.includeLoadingLayout?.layProgress?.makeVisible()
        }
    }

    /**
     * putAll adds to the existing maps, so a repeated call merges with an earlier snapshot rather
     * than replacing it.
     */
    private fun saveFilterState() {
        filterValues.putAll(viewModel.rangeParams)
        filterSelections.putAll(viewModel.filterIdsByType)
        savedDateRangeType = viewModel.dateRangeType
    }

    private fun setupButtons() {
        setupPrimaryButton()
        setupSecondaryButton()
    }

    /**
     * Apply marks the change so onDestroy keeps it, copies vehicle ids into rangeParams, and
     * replaces savedRangeParams with its entries before leaving.
     */
    private fun setupPrimaryButton() {
        binding?.actionButtons?.primaryButton?.setOnClickListener {
            filterChanged = true
            syncVehicleIds()
            viewModel.savedRangeParams.clear()
            viewModel.savedRangeParams.putAll(viewModel.rangeParams)
            canNavigateBack()
        }
    }

    /**
     * Reset clears all three maps, re-applies the stored date range, idles the vehicle chain and
     * pushes false, which rebuilds every row through onLoadStateChanged. The screen stays open.
     */
    private fun setupSecondaryButton() {
        binding?.actionButtons?.secondaryButton?.setOnClickListener {
            filterChanged = true
            viewModel.savedRangeParams.clear()
            viewModel.rangeParams.clear()
            viewModel.filterIdsByType.clear()
            refreshViewModel()
            viewModel.listState = AlertUpdateMode.NONE
            viewModel.filtersReady.setValue(false)
        }
    }

    private fun showMultiSelectSheet(header: String, details: List<FilterListDataModel>?, type: AlertFilterType, key: String) {
        val callback: SelectionCallback = object : SelectionCallback {
            override fun onSelectionChanged(ids: ArrayList<Long>) {
                applySelection(ids, type, key)
            }
        }
        // Extra item with id -1 whose label is the select-all text for this header; the sheet also
        // gets the stored ids, already marked in details by getSelectedIds.
        val placeholder = FilterListDataModel(-1L, getString(R.string.select_all).format(header))
        val selection = getSelectedIds(type, key, details)
        val searchFragment = SearchableListFragment(details, header, callback, selection, placeholder)
        searchFragment.show(childFragmentManager, "LOCO_MULTI_SELECT_BOTTOM_SHEET")
    }

    private fun showSingleSelectSheet(header: String, details: List<FilterListDataModel>?, type: AlertFilterType, key: String) {
        val listener = object : ItemSelectionListener {
            override fun onItemSelected(selectableItem: SelectableItem) {
                val selectedItem = selectableItem as FilterListDataModel
                // Turns the chosen uniqueId into a one-element list so a single pick goes through
                // the same applySelection path as a multi-select.
                val ids = arrayListOf(selectedItem.uniqueId.toLong())
                applySelection(ids, type, key)
            }
        }
        val defaultItem = findSelectedModel(type, key, details)
        val searchFragment = SearchableBottomSheet(details, listener, defaultItem, header)
        searchFragment.show(childFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    private fun findSelectedModel(
        type: AlertFilterType,
        key: String,
        details: List<FilterListDataModel>?,
    ): FilterListDataModel? {
        // The preselected item is the one whose uniqueId equals the first stored id; with no ids
        // or no match it is null.
        val ids = getSelectedIds(type, key, details)
        return details
            ?.find { ids?.firstOrNull() == it.uniqueId.toLong() }
    }

    /**
     * An empty list clears the key instead of being stored. Vehicle rows also set UPDATE for a new
     * choice or RESET for a cleared one, which advanceVehicleFilter uses to reload or clear the
     * rows after it. Both types then raise filtersApplied, and any other type is ignored.
     */
    private fun applySelection(ids: ArrayList<Long>, type: AlertFilterType, key: String) {
        when (type) {
            AlertFilterType.VEHICLE_FILTER -> {
                val validIds = ids.ifEmpty { null }
                if (validIds != null) {
                    viewModel.filterIdsByType[key] = validIds
                    viewModel.listState = AlertUpdateMode.UPDATE
                } else {
                    viewModel.filterIdsByType.remove(key)
                    viewModel.listState = AlertUpdateMode.RESET
                }
                viewModel.setFiltersApplied(true)
            }
            AlertFilterType.OTHER_FILTER -> {
                val validIds = ids.ifEmpty { null }
                if (validIds != null) {
                    viewModel.rangeParams[key] = validIds
                } else {
                    viewModel.rangeParams.remove(key)
                }
                viewModel.setFiltersApplied(true)
            }
            else -> Unit
        }
    }

    private fun createDropDown(
        filterName: String,
        message: String?,
        errorText: String?,
        enabled: Boolean,
        showArrow: Boolean,
        onClick: View.OnClickListener?,
    ): View {
        // New rows always start in the placeholder colour and receive the negated enabled flag, as
        // fillFilterRows does. Error text shows only when enabled is true and errorText is
        // non-empty.
        val dropDown = LocoDropDown(requireContext(), null).apply {
            if (showArrow) {
                setEndIcon(R.drawable.ic_arrow_down)
            }
            titleText = getString(R.string.filter_title_format).format(filterName)
            setText(message)
            if (enabled && (errorText?.isNotEmpty() == true)) {
                setError(errorText)
            } else {
                clearError()
            }
            setEnabledAndListen(!enabled, onClick)
            setTextColor(
                R.color.text_placeholder
            )
        }
        return dropDown
    }

    /**
     * Returns the row text and the flag later passed as enabled, which only an empty list sets to
     * true. With 5 items in details: 0 ids gives the select-single text, 1 id gives that item's
     * name (null if not found), 5 ids give the select-all text, and 3 ids give the selected-items
     * text formatted with 3.
     */
    private fun buildFilterValueMessage(ids: List<Long>, filterName: String, details: List<FilterListDataModel>?): Pair<String?, Boolean> {
        return when {
            ids.isEmpty() -> Pair(getString(R.string.select_single_label).format(filterName), true)
            ids.size == 1 -> {
                val text = details?.find { it.filterId == ids.last() }?.filterName
                Pair(text, false)
            }
            details != null && ids.size == details.size -> {
                val message = getString(R.string.select_all).format(filterName)
                Pair(message, false)
            }
            else -> {
                val message = getString(R.string.selected_items_label).format(ids.size)
                Pair(message, false)
            }
        }
    }

    /**
     * Other rows get no arrow icon, while vehicle rows below get one.
     */
    private fun addOtherFilterRow(filter: AlertFilter, message: String?, enabled: Boolean, details: List<FilterListDataModel>?) {
        binding?.let { layout ->
            fillFilterRows(
                layout.llOtherFilter, filter.filterName.orEmpty(), message, filter.errorText, enabled, false, onOtherFilterClick(filter, details)
            )
        }
    }

    private fun addVehicleFilterRow(filter: AlertFilter, message: String?, enabled: Boolean, details: List<FilterListDataModel>?) {
        binding?.let { layout ->
            fillFilterRows(
                layout.llVehicleFilter, filter.filterName.orEmpty(), message, filter.errorText, enabled, true, onVehicleFilterClick(filter, details)
            )
        }
    }

    // Updates the drop-down with the matching title, or appends a new one tagged with its position.
    private fun fillFilterRows(
        container: LinearLayout,
        filterName: String,
        message: String?,
        errorText: String?,
        enabled: Boolean,
        showArrow: Boolean,
        onClick: View.OnClickListener?,
    ) {
        // Rows are matched by their formatted title, so two filters with the same name in one
        // container share a single row.
        lifecycleScope.launchWhenStarted {
            val title = getString(R.string.filter_title_format).format(filterName)
            var updated = false
            for (view in container.children) {
                val dropDown = view as? LocoDropDown
                val tag = dropDown?.titleText
                if (dropDown != null && tag == title) {
                    with(dropDown) {
                        setText(message)
                        if (enabled && (errorText?.isNotEmpty() == true)) {
                            setError(errorText)
                        } else {
                            clearError()
                        }
                        setEnabledAndListen(!enabled, onClick)
                        // Text equal to the Select string keeps the placeholder colour, and any
                        // summary gets the primary colour.
                        setTextColor(
                            if (message == getString(R.string.select)) R.color.text_placeholder else R.color.text_primary
                        )
                    }
                    updated = true
                    break
                }
            }
            if (!updated) {
                container.addView(
                    createDropDown(filterName, message, errorText, enabled, showArrow, onClick).apply {
                        // The tag is set before addView, so it equals the row's zero-based
                        // position: with two rows present, the new one gets 2.
                        // onVehicleFilterClick reads it back into count.
                        tag = container.childCount
                    }
                )
            }
        }
    }

    /**
     * The sheet is shown first, but its selection callback only runs after the user picks, by
     * which time count holds this row's tag and filterType is VEHICLE_FILTER. toInt throws if the
     * tag is not numeric.
     */
    private fun onVehicleFilterClick(filter: AlertFilter, details: List<FilterListDataModel>?) =
        View.OnClickListener { view ->
            showFilterPicker(filter.filterName.orEmpty(), filter.filteringId.orEmpty(), AlertFilterType.VEHICLE_FILTER, details, filter.isMultiSelect)
            viewModel.count = view.tag.toString().toInt()
            viewModel.filterType = AlertFilterType.VEHICLE_FILTER
        }

    private fun onOtherFilterClick(filter: AlertFilter, details: List<FilterListDataModel>?) =
        View.OnClickListener {
            showFilterPicker(filter.filterName.orEmpty(), filter.filteringId.orEmpty(), AlertFilterType.OTHER_FILTER, details, filter.isMultiSelect)
            viewModel.filterType = AlertFilterType.OTHER_FILTER
        }

    /**
     * Only an explicit true opens the multi-select sheet; false or null opens the single-select
     * sheet.
     */
    private fun showFilterPicker(header: String, key: String, type: AlertFilterType, details: List<FilterListDataModel>?, isMulti: Boolean?) {
        when {
            isMulti == true -> showMultiSelectSheet(header, details, type, key)
            else -> showSingleSelectSheet(header, details, type, key)
        }
    }
}
