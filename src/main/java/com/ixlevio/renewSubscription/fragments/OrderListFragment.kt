/*
 * Shows a paged order list that can be filtered by tabs and searched by text. Orders load only
 * once translations exist, either already held by the activity-scoped view model or fetched and
 * then delivered through its translations LiveData, whose observer calls loadOrders. The filter
 * tabs are rebuilt whenever a filter response with status true arrives. Choosing a tab stores the
 * filter in searchKeyword, clears the adapter and refreshes, while search input is debounced and
 * written to orderType. The loadingMore and empty LiveData drive whether the loader, the list or
 * the empty state is shown.
 */
package com.ixlevio.renewSubscription.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNavigationFragment
import binding.OrderListBinding
import app.filtertabs.FilterTabLayout
import app.filtertabs.TabSelectionListener as FilterTabListener
import app.image.AppResourceIds
import app.renewal.viewmodel.OrderListViewModel
import app.subscription.TabListBuilder
import app.ui.extensions.getSearchEditText
import app.ui.extensions.setVisibilityOrHide
import com.ixlevio.renewSubscription.controllers.OrderListFilterController
import injection.dependency.RenewSubscriptionViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**
 * Debounce window in milliseconds: each keystroke restarts this 500 ms wait before a search runs.
 */
private const val SEARCH_DELAY: Long = 500

class OrderListFragment : BaseNavigationFragment(), FilterTabListener {

    private val orderViewModel: OrderListViewModel by viewModels()
    /**
     * Scoped to the activity, so translations fetched once remain available to later instances of
     * this fragment.
     */
    private val filterViewModel: RenewSubscriptionViewModel by activityViewModels()
    private var binding: OrderListBinding? = null
    private var filterController: OrderListFilterController? = null
    private var filterTabs: FilterTabLayout? = null
    /**
     * Holds the pending debounced search so that the next keystroke can cancel it.
     */
    private var filterJob: Job? = null
    override fun getScreenTitle(): String = "ORDER_LIST_FRAGMENT"

    /**
     * The recycler view gets its adapter before loadStaticTranslations, which may call refresh
     * straight away when translations are already cached.
     */
    override fun onViewReady2() {
        setActivityTitle(getString(AppResourceIds.order_list_title))
        setupSearchView()
        setupRecyclerView()
        loadStaticTranslations()
        observeViewModels()
        binding?.emptyState?.messageView?.text =
            getString(AppResourceIds.order_list_empty_message)
    }

    private fun loadOrders() {
        // The adapter receives the translations before any data is fetched, so rows are built with
        // them.
        orderViewModel.orderAdapter.translations = filterViewModel.translationResponse
        orderViewModel.fetchFilters()
        orderViewModel.refresh()
    }

    /**
     * With cached translations the orders load now; otherwise the fetch flow is collected while
     * the fragment is started, and the translations observer loads the orders once a response has
     * status true and a non-null model.
     */
    private fun loadStaticTranslations() {
        filterViewModel.translationResponse?.let {
            loadOrders()
        } ?: run {
            lifecycleScope.launchWhenStarted {
                filterViewModel.fetchTranslations().collect()
            }
        }
    }

    private fun onFilterSelected(position: Int) {

        // Position -1 means no tab is chosen, and any null along the chain also yields an empty
        // filter, so both cases refresh with "" as the keyword.
        val filterItem = if (position != -1) {
            orderViewModel.filterStatusOptions?.filterDataModel?.allowedOrderFilters?.filterList?.get(position)
                ?: ""
        } else {
            ""
        }
        orderViewModel.searchKeyword = filterItem
        // The empty state is hidden and the loader replaces the list while the old items are
        // cleared and both refreshes run.
        setLayoutVisible(false)
        setLoaderVisible(true)
        orderViewModel.orderAdapter.clearItems()
        orderViewModel.refreshOrders()
        orderViewModel.refresh()
    }

    private fun observeViewModels() {

        // Each guard adds an observer only when the LiveData has none at all, so an observer
        // already on the shared translations LiveData means none is added here.
        if (!filterViewModel.translations.hasObservers()) {
            filterViewModel.translations.observe(viewLifecycleOwner) {
                if (it.status == true && it.staticTranslationDataModel != null) {
                    loadOrders()
                }
            }
        }

        if (!orderViewModel.filterResponse.hasObservers()) {
            orderViewModel.filterResponse.observe(viewLifecycleOwner) {
                if (it.status == true) {
                    it.filterDataModel?.allowedOrderFilters?.filterList?.let { filterList ->
                        setupFilterController(filterList)
                        setFilterTabsLoading(false)
                    }
                }
            }
        }

        if (!orderViewModel.loadingMore.hasObservers()) {
            orderViewModel.loadingMore.observe(viewLifecycleOwner) { isLoading ->
                setLoaderVisible(isLoading)
            }
        }

        if (!orderViewModel.empty.hasObservers()) {
            orderViewModel.empty.observe(viewLifecycleOwner) { isEmpty ->
                setLayoutVisible(isEmpty)
            }
        }

        if (!orderViewModel.summeryResponse.hasObservers()) {
            orderViewModel.summeryResponse.observe(viewLifecycleOwner) {
                // A first-call response replaces the current rows, and later responses are
                // appended through onDataLoaded.
                if (it.isFirstCall == true) {
                    orderViewModel.orderAdapter.clearItems()
                }
                orderViewModel.onDataLoaded(it.responseList)
            }
        }
    }

    private fun setupFilterController(filterTabList: List<String>) {
        // Runs only once the fragment is started, so the tabs are never built while it is stopped.
        lifecycleScope.launchWhenStarted {
            // The previous controller is detached from the view lifecycle first, so a repeated
            // filter response does not leave two controllers observing it.
            filterController?.let { viewLifecycleOwner.lifecycle.removeObserver(it) }
            // A fresh tab layout is created in filterContainer each time, and with no binding the
            // controller stays null.
            filterTabs = binding?.filterContainer?.let {
                FilterTabLayout(requireContext(), container = it)
            }
            filterController = filterTabs?.let {
                val list = TabListBuilder.INSTANCE.buildTabList(
                    filterTabList,
                    filterViewModel.translationResponse
                )
                // The controller follows the view lifecycle and reselects its stored index, so the
                // highlighted tab matches selectedIndex.
                OrderListFilterController(list, it, this@OrderListFragment).apply {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    selectTab(selectedIndex)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.orderListRecyclerView?.apply {
            val layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
            setLayoutManager(layoutManager)
            setAdapter(orderViewModel.orderAdapter)
            // The scroll listener is built from the same layout manager the list uses, so it reads
            // the actual scroll position to request more pages.
            addOnScrollListener(orderViewModel.createScrollListener(layoutManager))
        }
    }

    private fun setupSearchView() {
        binding?.searchView?.let {
            it.getSearchEditText()?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Debounce typing: a new keystroke cancels the pending search
                    filterJob?.cancel()
                    filterJob = lifecycleScope.launch {
                        delay(SEARCH_DELAY)
                        // Runs only after 500 ms without a further keystroke, for example typing
                        // "ab" quickly fires a single search for "ab".
                        orderViewModel.orderType = s.toString()
                        orderViewModel.refresh()
                        setLoaderVisible(true)
                        setLayoutVisible(false)
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets later binding?. calls become no-ops instead of touching
        // destroyed views.
        binding = null
        filterJob = null
    }

    override fun onTabSelected(tab: FilterTabLayout.Tab) {
        // The index is stored before reloading, so the controller's selectedIndex matches the tab
        // whose filter is applied.
        filterController?.setSelectedIndex(tab.tabId)
        onFilterSelected(tab.tabId)
    }

    override fun onTabReselected(tab: FilterTabLayout.Tab) = Unit
    override fun onTabUnselected(tab: FilterTabLayout.Tab) = Unit

    private fun setLayoutVisible(show: Boolean) {
        // Shows the empty-state view when show is true and hides it otherwise.
        binding?.emptyState?.root?.setVisibilityOrHide(show)
    }

    private fun setLoaderVisible(isVisible: Boolean) {
        // The list and the loader are shown one at a time, never both.
        binding?.let { binding ->
            binding.orderListRecyclerView.setVisibilityOrHide(!isVisible)
            binding.llLoader.setVisibilityOrHide(isVisible)
        }
    }

    private fun setFilterTabsLoading(loading: Boolean) {
        binding?.let { binding ->
            binding.orderFilterTabs.setVisibilityOrHide(!loading)
            binding.filterLlLoader.setVisibilityOrHide(loading, false)
        }
    }
}
