/*
 * Builds the screen where a user fills in one report's filters and asks for the report. On view
 * ready it asks ReportFilterViewModel for the report's filters. The filters observer shows the
 * date-time group for the date filter and adds one LocoDropDown, tagged with the filter id, for
 * each other filter. Dropdown clicks open a SearchableBottomSheet, and each pick writes into
 * viewModel.selectedFilters, clears dependent choices and reloads the autocomplete lists. Date
 * ranges arrive through an EventBus subscription that lives from onCreateView to onDestroyView.
 * The generate button sends the report id to the view model, whose reply either marks missing
 * filters or opens the returned file and leaves.
 */
package com.ixlevio.newReports.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseNavigationFragment
import databinding.GenerateReportBinding
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.bottomsheet.SelectableItem
import app.callback.AlertSourceFilter
import app.image.AppResourceIds
import app.image.ResourceIds
import app.report.generate.ReportComposables
import app.compose.ComposableRunner
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.toMillisLong
import app.ui.extensions.truncateToUnit
import app.ui.extensions.unregisterEventBus
import app.provider.ActivityNavigator
import app.reports4.ReportFilterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.newReports.model.ReportFiltersModel
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import report.filter.ReportFilterType
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every view lookup goes through binding?. or a tag search in filterContainer, so callbacks that
 * arrive after the view is destroyed do nothing to the UI.
 */
class GenerateReportFragment : BaseNavigationFragment() {

    /**
     * Handed to DatePickerFragment.updateItemRange in updateDatePicker; nothing else in this class
     * reads it.
     */
    private val requestCode = 2
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: GenerateReportBinding? = null

    /**
     * Scoped to this fragment, so selectedFilters, the chosen items and the loaded lists stay in
     * the view model rather than in views.
     */
    private val viewModel: ReportFilterViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenerateReportBinding.inflate(inflater)
        // Hosts ReportComposables.instance.secondComposable inside composeView.
        binding?.composeView?.let { ComposableRunner.setContent(it, ReportComposables.instance.secondComposable) }
        // Paired with unregisterEventBus in onDestroyView, so DatePickerEvent reaches
        // getSpinnerSelectedItem only while a view exists.
        registerEventBus()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
        // Drops view references once the view is gone, which turns later binding?. calls into
        // no-ops.
        binding = null
    }

    override fun getScreenTitle(): String = "Generate Report Fragment"

    /**
     * report_id and report_name come from the arguments; requireArguments throws if the fragment
     * was created without any. The progress layout shown here is hidden by the filters observer.
     */
    override fun onViewReady2() {
        setActivityTitle(
            getString(
                AppResourceIds.reportTitleFormat,
                requireArguments().getString("report_name")
            )
        )
        // Observers are attached before fetchFilters so the filters result is handled by
        // applyFilters.
        observeViewModel()
        binding?.includeBinding?.progressLayout?.makeVisible()
        viewModel.fetchFilters(requireArguments().getInt("report_id"))
        // Each press shows progress again; it is hidden by whichever reply comes back,
        // missingFiltersLiveData or generateReportLiveData.
        binding?.buttons?.primaryButton?.setOnClickListener {
            binding?.includeBinding?.progressLayout?.makeVisible()
            viewModel.generateReport(
                requireArguments().getInt("report_id")
            )
        }

        // The secondary button generates nothing and just leaves through finishIfNoBackStack.
        binding?.buttons?.secondaryButton?.setOnClickListener {
            finishIfNoBackStack()
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so selectedFilters is written
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Events with a null pickerType or GENERATE_REPORTS are taken; updateDatePicker sets
        // GENERATE_REPORTS as the host, and events for other hosts are ignored.
        if (datePickerBus.pickerType == null || DatePickerFragment.Host.GENERATE_REPORTS == datePickerBus.pickerType) {
            val alertSourceFilter = datePickerBus.getObject() as? AlertSourceFilter
            // start and end go through safe casts; if either is missing or not a Long, the event
            // leaves selectedFilters unchanged.
            val fromTime = alertSourceFilter?.start as? Long
            val toTime = alertSourceFilter?.end as? Long
            if (fromTime != null && toTime != null) {
                try {
                    // Stores a new AlertSourceFilter under the date-time key, with both ends
                    // passed through truncateToUnit(ChronoUnit.MINUTES).
                    viewModel.selectedFilters[ReportFilterType.DATE_TIME_FILTER.filterKey] = AlertSourceFilter(
                        fromTime.truncateToUnit(ChronoUnit.MINUTES),
                        toTime.truncateToUnit(ChronoUnit.MINUTES)
                    )
                } catch (e: Exception) {
                    // A failure is only printed, and any earlier date selection stays in place.
                    e.printStackTrace()
                }
            }
        }
    }

    // Each live data is observed only if nothing observes it yet
    private fun observeViewModel() {
        val filtersLiveData = viewModel.filtersLiveData
        if (!filtersLiveData.hasObservers()) {
            // Hides progress, then builds the filter views from the fetched list.
            filtersLiveData.observe(viewLifecycleOwner) {
                binding?.includeBinding?.progressLayout?.setGone()
                applyFilters(it)
            }
        }

        val subUserLiveData = viewModel.subUserLiveData
        if (!subUserLiveData.hasObservers()) {
            // Each autocomplete observer passes its list to an update method that adds the All row
            // where needed and stores the list for its dialog.
            subUserLiveData.observe(viewLifecycleOwner) {
                updateSubUserList(it)
            }
        }

        val vehicleGroupLiveData = viewModel.vehicleGroupLiveData
        if (!vehicleGroupLiveData.hasObservers()) {
            vehicleGroupLiveData.observe(viewLifecycleOwner) {
                updateVehicleGroupList(it)
            }
        }

        val vehicleLiveData = viewModel.vehicleLiveData
        if (!vehicleLiveData.hasObservers()) {
            vehicleLiveData.observe(viewLifecycleOwner) {
                updateVehicleNumberList(it)
            }
        }

        val missingFiltersLiveData = viewModel.missingFiltersLiveData
        if (!missingFiltersLiveData.hasObservers()) {
            // Fires when generation is refused for unfilled filters; progress is hidden and each
            // listed filter's dropdown gets an error.
            missingFiltersLiveData.observe(viewLifecycleOwner) { missingFilters ->
                binding?.includeBinding?.progressLayout?.setGone()
                showFilterErrors(missingFilters)
            }
        }

        val generateReportLiveData = viewModel.generateReportLiveData
        if (!generateReportLiveData.hasObservers()) {
            generateReportLiveData.observe(viewLifecycleOwner) {
                binding?.includeBinding?.progressLayout?.setGone()
                // Only a non-empty token counts as success; a null or empty one leaves the screen
                // open with progress hidden.
                if (!it?.token.isNullOrEmpty()) {
                    it?.token?.let { token ->
                        ReportFileTokens.tokens += token
                    }
                    // Opens the file with type "pdf" and the report name, then sets RESULT_OK on
                    // the host activity before leaving, so the caller sees success.
                    ActivityNavigator.openPdf(requireContext(), it?.token, "pdf", true, requireArguments().getString("report_name"))
                    requireActivity().setResult(Activity.RESULT_OK)
                    finishIfNoBackStack()
                }

            }
        }
    }

    /**
     * launchWhenCreated defers the work until the lifecycle is at least CREATED. Filters are
     * handled in list order, so dropdowns appear in the order the list gives.
     */
    private fun applyFilters(list: List<ReportFiltersModel>) {
        lifecycleScope.launchWhenCreated {
            list.forEach { filter ->
                if (filter.id == ReportFilterType.DATE_TIME_FILTER.filterKey) {
                    binding?.dateTimeGroup?.makeVisible()
                    binding?.dateTimeLabel?.text = filter.displayName
                    // maxTimeInterval is read as seconds by updateDatePicker.
                    updateDatePicker(filter.maxTimeInterval)
                } else {
                    addFilterView(filter)
                }
            }
        }
    }

    /**
     * A filter gets the required error only when a dropdown with its id exists and is clickable,
     * so the date-time filter, which has no dropdown, gets no message here.
     */
    private fun showFilterErrors(missingFilters: List<ReportFiltersModel>) {
        lifecycleScope.launchWhenCreated {
            missingFilters.forEach { filter ->
                findDropDownByTag(filter.id)?.let { dropDown ->
                    if (dropDown.isClickable) {
                        dropDown.setError(
                            getString(
                                AppResourceIds.requiredErrorFormat,
                                filter.displayName
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A filter with null options opens no sheet. viewModel.autoCompleteFilter is one field shared
     * by every select-option filter and is used as the preselected item.
     */
    private fun showSelectOptionDialog(model: ReportFiltersModel) {
        model.options?.let { options ->
            val selectedItem = viewModel.autoCompleteFilter
            val selectionKey = model.id
            val dialogTitle = model.displayName
            val itemSelectionListener: ItemSelectionListener = object : ItemSelectionListener {
                override fun onItemSelected(item: SelectableItem) {
                    val selectedItem = item as BaseAutoCompleteValuesModel
                    binding?.includeBinding?.progressLayout?.makeVisible()
                    // The item is kept for preselection, while only its value goes into
                    // selectedFilters under the filter id.
                    viewModel.autoCompleteFilter = selectedItem
                    viewModel.selectedFilters[model.id] = selectedItem.value

                    setDropDownText(model.id, selectedItem.display)
                    // Every autocomplete list is reloaded after a choice, since a choice can
                    // change what the lists hold.
                    reloadAutocompleteFilters()
                }
            }
            val fragment =
                SearchableBottomSheet(options, itemSelectionListener, selectedItem, dialogTitle)
            // The sheet is tagged with the filter id in childFragmentManager.
            fragment.show(childFragmentManager, selectionKey)
        }
    }


    /**
     * The All row is added before the list is stored, so showSubUserDialog offers it first.
     */
    private fun updateSubUserList(list: FilterAutoCompleteWithEntityModel<SubUserValuesModel>) {
        addDefaultSubUser(list)
        viewModel.subUserList = list.list
        binding?.includeBinding?.progressLayout?.setGone()
    }

    /**
     * The All row has a null value, so choosing it stores null under the entity key.
     */
    private fun addDefaultSubUser(model: FilterAutoCompleteWithEntityModel<SubUserValuesModel>) {
        val allOption = SubUserValuesModel(null).apply {
            value = null
            display = getString(AppResourceIds.allOption)
        }
        // The row is inserted at index 0 when the list is empty or its first element is not equal
        // to All; a null list fails the safe cast and gets nothing.
        if (model.list.isNullOrEmpty() || model.list.first() != allOption) {
            @Suppress("UNCHECKED_CAST")
            (model.list as? MutableList<Any>)?.add(
                0,
                allOption
            )
        }
        // Defaults apply only while no sub-user is chosen, so reloads keep the user's pick; after
        // a reset the next list makes All the default again.
        if (viewModel.subUserFilter == null) {
            viewModel.subUserFilter = allOption
            viewModel.selectedFilters[model.entity] = allOption.value
            setDropDownText(model.entity, allOption.display)
        }
    }

    /**
     * Same flow as updateSubUserList, for vehicle groups and viewModel.vehicleFilterList.
     */
    private fun updateVehicleGroupList(list: FilterAutoCompleteWithEntityModel<VehicleGroupModel>) {
        addDefaultVehicleGroup(list)
        viewModel.vehicleFilterList = list.list
        binding?.includeBinding?.progressLayout?.setGone()
    }

    private fun addDefaultVehicleGroup(model: FilterAutoCompleteWithEntityModel<VehicleGroupModel>) {
        val allOption = VehicleGroupModel(null).apply {
            value = null
            display = getString(AppResourceIds.allOption)
        }
        // Same insertion rule as for sub-users: All goes first unless it is already the first
        // element.
        if (model.list.isNullOrEmpty() || model.list.first() != allOption) {
            @Suppress("UNCHECKED_CAST")
            (model.list as? MutableList<Any>)?.add(
                0,
                allOption
            )
        }
        // Runs again after resetVehicleGroup nulls vehicleGroupFilter, restoring All as the chosen
        // group.
        if (viewModel.vehicleGroupFilter == null) {
            viewModel.vehicleGroupFilter = allOption
            viewModel.selectedFilters[model.entity] = allOption.value
            setDropDownText(model.entity, allOption.display)
        }
    }

    private fun updateVehicleNumberList(list: FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>) {
        // Finds the display name of the filter whose id matches the entity, or null when there is
        // none; the name is used in the empty message.
        val filterTitle = viewModel.reportFilters.filter { it.id == list.entity }.let {
            if (it.isEmpty()) null else it.first()
        }?.displayName
        val emptyMessage = getString(AppResourceIds.emptyFilterMessage, filterTitle)
        // An empty or null list puts the message into the dropdown; otherwise any earlier error on
        // it is cleared.
        if (list.list.isNullOrEmpty()) {
            setEditTextValue(list.entity, emptyMessage)
        } else {
            clearFieldError(list.entity)
        }


        addDefaultVehicleNumber(list)
        viewModel.vehicleList = list.list
        binding?.includeBinding?.progressLayout?.setGone()
    }

    /**
     * All is added only when the list has values, a vehicle-number filter is in reportFilters and
     * its required flag is exactly false, so a null flag adds nothing.
     */
    private fun addDefaultVehicleNumber(model: FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>) {
        model.list?.let { values ->
            if (values.isNotEmpty()) {
                viewModel.reportFilters.find {
                    it.id == ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey
                }?.let {
                    val allOption = BaseAutoCompleteValuesModel().apply {
                        value = null
                        display = getString(AppResourceIds.allOption)
                    }
                    // The check reads the last element, while the insert puts All at index 0.
                    if (it.required == false && values.last() != allOption) {
                        @Suppress("UNCHECKED_CAST")
                        (model.list as? MutableList<Any>)?.add(
                            0,
                            allOption
                        )
                    }
                }
            }
        }
    }

    private fun showSubUserDialog(filterId: String?, title: String?) {
        // Returns before the list has loaded, so early clicks open nothing.
        val list = viewModel.subUserList ?: return
        val selectedItem = viewModel.subUserFilter
        val itemSelectionListener: ItemSelectionListener = object : ItemSelectionListener {
            override fun onItemSelected(item: SelectableItem) {
                val selectedItem = item as SubUserValuesModel
                binding?.includeBinding?.progressLayout?.makeVisible()
                viewModel.subUserFilter = selectedItem
                viewModel.selectedFilters[filterId] = selectedItem.value

                setDropDownText(
                    filterId, selectedItem.display
                )
                // A new sub-user clears the group and vehicle choices before the reload, since
                // those lists are requested again.
                resetVehicleGroup()
                resetVehicleNumber()
                reloadAutocompleteFilters()
            }
        }
        val fragment = SearchableBottomSheet(
            list,
            itemSelectionListener,
            selectedItem,
            title
        )
        fragment.show(childFragmentManager, filterId)
    }


    private fun showVehicleGroupDialog(filterId: String?, title: String?) {
        val list = viewModel.vehicleFilterList ?: return
        val selectedItem = viewModel.vehicleGroupFilter
        val itemSelectionListener: ItemSelectionListener = object : ItemSelectionListener {
            override fun onItemSelected(item: SelectableItem) {
                val selectedItem = item as VehicleGroupModel
                binding?.includeBinding?.progressLayout?.makeVisible()
                viewModel.vehicleGroupFilter = selectedItem
                viewModel.selectedFilters[filterId] = selectedItem.value

                setDropDownText(
                    filterId, selectedItem.display
                )
                // A new group clears only the vehicle choice, leaving the sub-user in place.
                resetVehicleNumber()
                reloadAutocompleteFilters()
            }
        }
        val fragment = SearchableBottomSheet(
            list,
            itemSelectionListener,
            selectedItem,
            title
        )
        fragment.show(childFragmentManager, filterId)
    }


    private fun showVehicleNumberDialog(filterId: String?, title: String?) {
        val list = viewModel.vehicleList ?: return
        val selectedItem = viewModel.vehicleFilter
        val itemSelectionListener: ItemSelectionListener = object : ItemSelectionListener {
            override fun onItemSelected(item: SelectableItem) {
                val selectedItem = item as BaseAutoCompleteValuesModel
                binding?.includeBinding?.progressLayout?.makeVisible()
                viewModel.vehicleFilter = selectedItem
                // The vehicle value is stored as a one-element list; All, whose value is null,
                // stores null.
                viewModel.selectedFilters[filterId] = selectedItem.value?.let { listOf(it) }

                setDropDownText(
                    filterId, selectedItem.display
                )
                reloadAutocompleteFilters()
            }
        }
        val fragment = SearchableBottomSheet(
            list,
            itemSelectionListener,
            selectedItem,
            title
        )
        fragment.show(childFragmentManager, filterId)
    }

    /**
     * Clears the chosen group and its text; with vehicleGroupFilter null, addDefaultVehicleGroup
     * makes All the default when the reloaded list arrives.
     */
    private fun resetVehicleGroup() {
        viewModel.vehicleGroupFilter = null
        setDropDownText(ReportFilterType.VEHICLE_GROUP_FILTER.filterKey, "")
    }

    private fun resetVehicleNumber() {
        viewModel.vehicleFilter = null
        // Removing the key leaves the vehicle filter out of selectedFilters until a new pick.
        viewModel.selectedFilters.remove(ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey)
        setDropDownText(ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey, "")
    }


    /**
     * Creates and shows a dropdown for one filter, records the filter in viewModel.reportFilters,
     * which reloads and title lookups read, and starts loading autocomplete values at once.
     */
    private fun addFilterView(model: ReportFiltersModel) {
        binding?.filterContainer?.let { container ->
            val dropDown = LocoDropDown(requireContext(), null).also {
                it.setTitleText(
                    buildFilterTitle(
                        model.displayName,
                        model.required,
                        model.input
                    )
                )
                it.setHintText(
                    getString(
                        AppResourceIds.hintFormat,
                        model.displayName
                    )
                )
                it.render()
            }
            viewModel.reportFilters.add(model)
            if (model.input == ReportFilterType.AUTOCOMPLETE.filterKey) {
                model.id?.let { type ->
                    binding?.includeBinding?.progressLayout?.makeVisible()
                    viewModel.loadAutoCompleteValues(requireArguments().getInt("report_id"), type)
                }
            }
            dropDown.setOnClickListener {
                // Autocomplete filters go to a dialog by id, and ids other than the three listed
                // open nothing; select-option filters use showSelectOptionDialog.
                if (model.input == ReportFilterType.AUTOCOMPLETE.filterKey) {
                    when (model.id) {
                        ReportFilterType.SUB_USER_FILTER.filterKey ->
                            showSubUserDialog(model.id, model.displayName)
                        ReportFilterType.VEHICLE_GROUP_FILTER.filterKey ->
                            showVehicleGroupDialog(model.id, model.displayName)
                        ReportFilterType.VEHICLE_NUMBER_FILTER.filterKey ->
                            showVehicleNumberDialog(model.id, model.displayName)
                    }
                } else if (model.input == ReportFilterType.SELECT_OPTION.filterKey) {
                    showSelectOptionDialog(model)
                }
            }
            // The tag is the filter id, which findDropDownByTag later searches for.
            dropDown.tag = model.id
            container.addView(dropDown)
        }
    }


    /**
     * Autocomplete filters always get the required title format; other filters get it only when
     * required is true, so input autocomplete with required false is still shown as required.
     */
    private fun buildFilterTitle(title: String?, required: Boolean?, type: String?): String? {
        return if (type == ReportFilterType.AUTOCOMPLETE.filterKey || required == true) {
            getString(
                AppResourceIds.requiredTitleFormat,
                title
            )
        } else {
            title
        }
    }

    /**
     * Runs on Dispatchers.Default and asks for fresh values for every autocomplete filter in
     * reportFilters, in the order they were added.
     */
    private fun reloadAutocompleteFilters() {
        lifecycleScope.launch(Dispatchers.Default) {
            viewModel.reportFilters.forEach { filter ->
                if (filter.input == ReportFilterType.AUTOCOMPLETE.filterKey) {
                    filter.id?.let { type ->
                        viewModel.loadAutoCompleteValues(
                            requireArguments().getInt("report_id"),
                            type
                        )
                    }
                }
            }
        }
    }

    /**
     * Searches only filterContainer, so it returns null once binding is null or when no dropdown
     * carries the tag.
     */
    private fun findDropDownByTag(tag: String?): LocoDropDown? {
        return binding?.filterContainer?.findViewWithTag(tag)
    }

    private fun setEditTextValue(filterId: String?, value: String) {
        findDropDownByTag(filterId)?.setValue(value)
    }

    private fun clearFieldError(tagId: String?) {
        findDropDownByTag(tagId)?.clearError()
    }


    private fun setDropDownText(filterId: String?, value: String) {
        findDropDownByTag(filterId)?.setText(value)
    }


    /**
     * With null seconds only the host and item range are updated. Otherwise the whole-day count
     * bounds the range, e.g. 604800 s gives 7 days and 90000 s gives 1 (toDays truncates).
     */
    private fun updateDatePicker(seconds: Long?) {
        val dateFragment =
            childFragmentManager.findFragmentById(ResourceIds.datePickerFragmentId) as? DatePickerFragment
        dateFragment?.setHost(DatePickerFragment.Host.GENERATE_REPORTS)
        seconds?.let {
            dateFragment?.setMaxDayRange(TimeUnit.SECONDS.toDays(it).toInt())
            val currentTimeStamp = System.currentTimeMillis()
            // The starting range ends now and begins at now minus it.toMillisLong().
            dateFragment?.setCustomTimeRange(
                AlertSourceFilter(
                    currentTimeStamp - it.toMillisLong(),
                    currentTimeStamp
                )
            )
        }
        // Called whether or not a maximum interval was given.
        dateFragment?.updateItemRange(requestCode)
    }

}
