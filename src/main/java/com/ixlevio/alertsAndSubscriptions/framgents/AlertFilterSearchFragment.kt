/*
 * Shows a searchable list of values for one alert filter and writes the user's pick back into
 * shared view models. The fragment arguments "filter_type", "filtering_id", "autocomplete_id",
 * "is_multi_select" and "display_name" steer every branch. Values come either from the
 * subscription view model, for subscription-entity and users types, or from an autocomplete
 * request for all other types. They then feed the adapter, the search view and a restore of the
 * earlier selection. Saving writes into filterViewModel or subscriptionViewModel by type, then
 * sets filtersApplied to true, which the observer turns into a navigateUp.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.AlertUpdateMode
import app.binding.FilterSearchBinding
import app.callback.ResponseListener
import app.image.AppResourceIds
import app.image.ResourceIds
import app.ui.extensions.makeVisible
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setVisibilityOrHide
import app.util.ToastUtils
import alerts.subscriptions.AlertFiltersViewModel
import alerts.subscriptions.AlertSubscriptionViewModel
import alerts.ui.adapters.FilterListAdapter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.common.controller.SearchController
import com.ixlevio.documents.fragments.DocumentSearchFragment
import kotlinx.coroutines.launch

class AlertFilterSearchFragment : DocumentSearchFragment() {

    /**
     * Scoped to the activity, so filterIdsByType and rangeParams outlive this fragment and carry
     * the selection back to the screen that opened it.
     */
    private val filterViewModel: AlertFiltersViewModel by activityViewModels()
    /**
     * Scoped to the subscription nav graph, so every destination in that graph shares one instance
     * along with its filterEntityCache.
     */
    private val subscriptionViewModel: AlertSubscriptionViewModel by navGraphViewModels(ResourceIds.subscription_nav_graph)

    private var searchBinding: FilterSearchBinding? = null
    private var filterSearchController: SearchController<String>? = null
    private var filterAdapter: FilterListAdapter? = null
    private var searchTitle: String? = null
    /**
     * Set to null in onDestroyView, so any later call through applyClickListener?. does nothing
     * once the view is gone.
     */
    private var applyClickListener: View.OnClickListener? = View.OnClickListener { saveSelection() }

    /**
     * The adapter reports whether something is selected. In multi-select mode this only enables or
     * disables b. In single-select mode a selection saves at once by firing the listener, and a
     * deselection is ignored.
     */
    private val selectionCallback = ResponseListener<Boolean> { isSelected ->
        val isMultiSelect = requireArguments().getBoolean("is_multi_select")
        if (isMultiSelect) {
            searchBinding?.b?.apply {
                setEnabledAndListen(isSelected, applyClickListener)
            }
        } else if (isSelected) {
            applyClickListener?.onClick(searchBinding?.b)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field so later methods can reach its views. It is released in
        // onDestroyView.
        searchBinding = FilterSearchBinding.inflate(inflater)
        return searchBinding?.root
    }

    /**
     * Loading starts before the observers are registered. Because LiveData hands its current value
     * to a new observer, a loadingState already set to true is still shown.
     */
    override fun onViewReady2() {
        val filterFragmentTitle =
            String.format(
                getString(AppResourceIds.filter_title_format),
                requireArguments().getString("display_name")
            )
        setActivityTitle(filterFragmentTitle)
        loadFilterData()
        observeSubmitState()
        observeLoading()
    }

    private fun loadFilterData() {
        // Only ALERT_SUBSCRIPTION_ENTITY and USERS_ENTITY read from the subscription view model.
        // VEHICLE_FILTER, OTHER_FILTER and any other type go through the autocomplete request.
        when (requireArguments().get("filter_type")) {
            AlertFilterType.ALERT_SUBSCRIPTION_ENTITY, AlertFilterType.USERS_ENTITY -> {
                loadListData()
            }
            else -> {
                loadAutocompleteData()
            }
        }
    }

    /**
     * A List result from findSelectedItem is stored. Any other result, null included, takes the
     * clearing branch. Unknown filter types return early, skipping setFiltersApplied, so the
     * screen stays open.
     */
    private fun saveSelection() {
        lifecycleScope.launch {

            when (val selectedValue = filterAdapter?.findSelectedItem()) {
                is ArrayList<*> -> {
                    when (requireArguments().get("filter_type")) {
                        AlertFilterType.VEHICLE_FILTER -> {
                            // An empty list counts as no selection. For example, [] removes the
                            // filtering_id key and sets RESET, while [3, 7] is stored under that
                            // key with UPDATE.
                            val filterValues = selectedValue.takeIf { it.isNotEmpty() }
                            if (filterValues != null) {
                                filterViewModel.filterIdsByType[requireArguments().getString(
                                    "filtering_id")] =
                                    filterValues as List<Long>
                                filterViewModel.listState = AlertUpdateMode.UPDATE
                            } else {
                                filterViewModel.filterIdsByType.remove(
                                    requireArguments().getString("filtering_id")
                                )
                                filterViewModel.listState = AlertUpdateMode.RESET
                            } }
                        AlertFilterType.OTHER_FILTER -> {
                            // Range values are stored as the raw list, and listState is left
                            // unchanged for this type.
                            val rangeFilterValues = selectedValue.takeIf { it.isNotEmpty() }
                            if (rangeFilterValues != null) {
                                filterViewModel.rangeParams[requireArguments().getString(
                                    "filtering_id")] = rangeFilterValues
                            } else {
                                filterViewModel.rangeParams.remove(requireArguments().getString("filtering_id")) }
                        }  AlertFilterType.ALERT_SUBSCRIPTION_ENTITY -> { subscriptionViewModel.applyFieldValue(
                            selectedValue, requireArguments().getString(
                                "filtering_id"), requireArguments().getBoolean(
                                "is_multi_select"))
                            // The subscription-entity branch applies the value, clears dependent
                            // fields, then calls selectFilter only when alertFilter has an
                            // alertId. The non-list branch below repeats the same three steps.
                            subscriptionViewModel.clearDependentFields(requireArguments().getString("filtering_id"))
                            subscriptionViewModel.alertFilter?.alertId?.let {
                                subscriptionViewModel.selectFilter(it.toInt(), requireArguments().getString("autocomplete_id"), true)
                            }
                        }
                        AlertFilterType.USERS_ENTITY -> {
                            subscriptionViewModel.updateNotificationUsers(selectedValue)
                        }
                        else -> return@launch
                    }
                } else -> {
                    // Here selectedValue is not a List. For ALERT_SUBSCRIPTION_ENTITY it is passed
                    // through unchanged, while USERS_ENTITY always receives null.
                    when (requireArguments().get("filter_type")) {
                    AlertFilterType.VEHICLE_FILTER -> {
                        filterViewModel.filterIdsByType.remove(requireArguments().getString("filtering_id"))
                        filterViewModel.listState = AlertUpdateMode.RESET
                    }
                    AlertFilterType.OTHER_FILTER -> {
                        filterViewModel.rangeParams.remove(requireArguments().getString("filtering_id"))
                    }
                    AlertFilterType.ALERT_SUBSCRIPTION_ENTITY -> {
                        subscriptionViewModel.applyFieldValue(selectedValue, requireArguments().getString(
                            "filtering_id"), requireArguments().getBoolean("is_multi_select"))

                        subscriptionViewModel.clearDependentFields(requireArguments().getString("filtering_id"))

                        subscriptionViewModel.alertFilter?.alertId?.let {
                            subscriptionViewModel.selectFilter(it.toInt(), requireArguments().getString(
                                "autocomplete_id"), true)
                        }
                    }
                    AlertFilterType.USERS_ENTITY -> {
                        subscriptionViewModel.updateNotificationUsers(null)
                    }
                    else -> return@launch
                }
                }
            }
            // This line is reached only for the four handled types. Setting the flag to true
            // triggers onFiltersApplied.
            filterViewModel.setFiltersApplied(true)
        }
    }

    private fun loadAutocompleteData() {
        // Without an autocomplete_id nothing is requested, and loadingState is left as it was.
        val id = requireArguments().getString("autocomplete_id")

        if (id != null) {
            filterViewModel.requestFilterList(id) { result ->
                lifecycleScope.launch {
                    // A response whose value is not an AlertFilterListResponse, or whose list is
                    // null, shows the error message as a toast instead of building the list.
                    val list = (result?.value as? AlertFilterListResponse)?.filterDataList
                    if (list != null) loadFilters(list)
                    else ToastUtils.showShortToast(result?.error?.message)
                }
            }
        }
    }

    private fun loadListData() {
        // Set to true here and back to false in loadFilters, on both the cache-hit and the loader
        // path.
        filterViewModel.loadingState.value = true
        // The cache, keyed by autocomplete_id, is checked first. The loader runs only on a miss.
        val entityList = subscriptionViewModel.filterEntityCache[requireArguments().getString("autocomplete_id")]
        if (entityList != null) {
            loadFilters(entityList)
        } else {
            subscriptionViewModel.loadFilterEntities(requireArguments().getString("autocomplete_id")) { list ->
                loadFilters(list)
            }
        }
    }

    private fun setupAdapter(list: List<Any?>) {
        // Nothing is built when the view is not ready.
        if (!isViewReady()) return
        // The adapter is built once per view. On later calls the existing adapter is kept and the
        // new list argument is not passed to it.
        if (filterAdapter == null) {
            searchBinding?.c?.layoutManager = LinearLayoutManager(requireContext())
            val isMultiSelect = requireArguments().getBoolean("is_multi_select")
            // The header row uses id -1L and the formatted display name.
            val headerData = FilterListDataModel(-1L, String.format(getString(AppResourceIds.filter_header_format),
                    requireArguments().getString("display_name")))
            filterAdapter = FilterListAdapter(
                list, selectionCallback, isMultiSelect, headerData,
                isMultiSelectAllowed()
            )
            searchBinding?.c?.adapter = filterAdapter
        }
        // The search view and button state are redone on every call, even when the adapter already
        // existed.
        setupSearchView()
        refreshButtonState()
    }

    private fun isMultiSelectAllowed(): Boolean {
        // True only for VEHICLE_FILTER and OTHER_FILTER. This value is also the default enabled
        // state of b.
        return requireArguments().get("filter_type") == AlertFilterType.VEHICLE_FILTER ||
                requireArguments().get("filter_type") == AlertFilterType.OTHER_FILTER
    }

    private fun observeLoading() {
        val loadingState = filterViewModel.loadingState
        // Observe only when nothing observes the state yet
        if (!loadingState.hasObservers()) {
            // The observer is bound to viewLifecycleOwner, so it is removed when this view is
            // destroyed.
            loadingState.observe(viewLifecycleOwner, onLoading)
        }
    }

    private fun observeSubmitState() {
        val filtersApplied = filterViewModel.filtersApplied
        // Observe only when nothing observes the state yet
        if (!filtersApplied.hasObservers()) {
            // Like onLoading, this observer ends with the view's lifecycle.
            filtersApplied.observe(viewLifecycleOwner, onFiltersApplied)
        }
    }

    private fun refreshButtonState() {
        searchBinding?.b?.apply {
            val isMultiSelect = requireArguments().getBoolean("is_multi_select")
            // b is shown only in multi-select mode. It starts enabled for the two
            // multi-select-allowed types even before anything is picked.
            setVisibilityOrHide(isMultiSelect)
            setEnabledAndListen(isMultiSelectAllowed(), applyClickListener)
        }
    }

    // Re-applies the previously saved selection to the adapter in multi-select mode
    private suspend fun restoreSelection() {
        val isMultiSelect = requireArguments().getBoolean("is_multi_select")
        if (!isMultiSelect) return

        // The else branch covers OTHER_FILTER and any other type, and uses the stored range value
        // only if it is an ArrayList.
        val selectedValues = when (requireArguments().get("filter_type")) {
            AlertFilterType.VEHICLE_FILTER -> filterViewModel.filterIdsByType[requireArguments().getString("filtering_id")]
            AlertFilterType.ALERT_SUBSCRIPTION_ENTITY -> subscriptionViewModel.getListValue(requireArguments().getString("filtering_id"))
            AlertFilterType.USERS_ENTITY -> subscriptionViewModel.loadNotificationUserIds()
            else -> filterViewModel.rangeParams[requireArguments().getString("filtering_id")] as? ArrayList<*>
        }

        // A non-empty stored selection is preselected and always enables b. A null or empty one
        // clears the preselection and falls back to isMultiSelectAllowed.
        if (!selectedValues.isNullOrEmpty()) {
            val selectedSet = HashSet(selectedValues)
            filterAdapter?.setDefaultSelectedItemSet(false, selectedSet as HashSet<Long>)
            searchBinding?.b?.let { it.setEnabledAndListen(true, applyClickListener) }
        } else {
            filterAdapter?.setDefaultSelectedItemSet(false)
            searchBinding?.b?.apply {
                setEnabledAndListen(isMultiSelectAllowed(), applyClickListener)
            }
        }
    }

    /**
     * d and c get opposite visibility: d is shown while loading with c hidden, and the reverse
     * once loading is false.
     */
    private val onLoading = Observer<Boolean> { isLoading ->
        searchBinding?.d?.setVisibilityOrHide(isLoading)
        searchBinding?.c?.apply {
            setVisibilityOrHide(!isLoading)
        }
    }

    /**
     * Resetting to false after navigating leaves false as the stored value, so a later observer
     * does not navigate again.
     */
    private val onFiltersApplied = Observer<Boolean> {
        if (it) {
            findNavController().navigateUp()
            filterViewModel.setFiltersApplied(false)
        }
    }

    private fun loadFilters(list: List<Any?>?) {
        // The body waits until the lifecycle is at least STARTED. restoreSelection runs after
        // setupAdapter so the adapter exists when the selection is applied.
        lifecycleScope.launchWhenStarted {
            if (list != null) {
                setupAdapter(list)
                restoreSelection()
            }
        }
        // This line runs immediately, without waiting for the coroutine above, so loading ends
        // before the list is built.
        filterViewModel.loadingState.value = false
    }

    private fun setupSearchView() {
        searchBinding?.f?.makeVisible()
        searchTitle =
            String.format(getString(AppResourceIds.filter_search_hint_format), requireArguments().getString("display_name"))
        // Null queries are ignored. Each non-null query turns filtering on and passes the text to
        // the adapter.
        filterSearchController = SearchController<String> { s ->
            if (s != null) {
                filterAdapter?.setFilterEnabled(true)
                filterAdapter?.setSearchQuery(s)
            }
        }
        filterSearchController?.attachSearchView(searchBinding?.f as SearchView?, true)
        filterSearchController?.setSearchHint(searchTitle ?: getString(AppResourceIds.search_hint))
        // A new controller is created and added as a view-lifecycle observer on every
        // setupSearchView call.
        viewLifecycleOwner.lifecycle.addObserver(filterSearchController!!)
    }

    /**
     * Clears every view-bound reference. After this, selectionCallback can no longer save, because
     * applyClickListener is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchBinding = null
        filterSearchController = null
        applyClickListener = null
        filterAdapter = null
        searchTitle = null
    }
}
