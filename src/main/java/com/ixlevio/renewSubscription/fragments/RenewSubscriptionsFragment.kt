/*
 * Shows the subscriptions that can be renewed in one list, filtered by tabs and a search view,
 * with a summary bar for the current selection that opens a bottom sheet. The view model is shared
 * with the activity. Once its emptyState LiveData reports true, the observer refreshes the tab
 * counts, rebuilds the list and ends the swipe refresh. Selection changes go through
 * updateSummaryBar, which copies the adapter's selection into the view model and, when logged in,
 * starts a delayed summary load. The totalAmount observer then updates the amount text and enables
 * the summary button again.
 */
package com.ixlevio.renewSubscription.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNavigationFragment
import databinding.RenewSubscriptionsBinding
import app.filtertabs.FilterTabLayout
import app.filtertabs.TabSelectionListener as FilterTabListener
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment as BaseBottomSheetFragment
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.LayoutIds
import app.subscription.ActionableTabAdapter
import app.subscription.AllowedSubscriptionFilter
import app.subscription.ExpiredOrUnsetSubscriptionFilter
import app.vehicle.filter.AlwaysTrueFilter
import app.orders.SubscriptionListAdapter
import tabs.TabFactory
import app.config2.ToggleListener as LoadingStateListener
import scroll.BoolCallback as EmptyStateListener
import app.ui.extensions.animateVisibility
import app.ui.extensions.setGone
import app.ui.extensions.makeVisible
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.animateTextChange
import app.util.LogoutManager
import app.util.DeviceUtils
import com.ixlevio.common.controller.SearchController
import injection.dependency.RenewSubscriptionViewModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Acts as the tab listener for its own FilterTabLayout, so selecting a tab chooses the adapter
 * filter.
 */
class RenewSubscriptionsFragment : BaseNavigationFragment(), FilterTabListener {

    /**
     * Nulled in onDestroyView, so every helper either returns early on null or uses safe calls.
     */
    private var binding: RenewSubscriptionsBinding? = null
    private var adapter: SubscriptionListAdapter? = null
    private var filterTabs: FilterTabLayout? = null
    private var summaryController: ActionableTabAdapter? = null
    /**
     * Blocks a second request while one is running. It is set only by requestData and cleared in
     * stopRefreshing, which runs only when loading has finished.
     */
    private var isLoadingData: Boolean = false
    private var summaryJob: Job? = null
    /**
     * Holds the tab id saved when the empty search view gains focus, so it can be restored on
     * blur. It stays -1 until the first focus.
     */
    private var selectedTabIndex = -1
    private val viewModel: RenewSubscriptionViewModel by activityViewModels()
    private var summaryClickListener: View.OnClickListener? = View.OnClickListener { onOrderSummaryClick() }
    /**
     * True for the first load and after each swipe refresh. While it is true, updateList selects
     * every loaded subscription, then clears it so later updates keep the user's choices.
     */
    private var reloadNeeded = true

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_renew_subscriptions
    }

    override fun getScreenTitle(): String {
        return "App_RENEW_SUBSCRIPTION_LIST"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RenewSubscriptionsBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The recycler view and adapter are set up before the observers, so the list callbacks already
     * have an adapter to work with. The initial load does not set isLoadingData, so a swipe
     * refresh during it still sends a request.
     */
    override fun onViewReady2() {
        setActivityTitle(getString(AppResourceIds.renew_subscription_title))
        setupRecyclerView()
        setupSummaryClick()
        setupSwipeRefresh()
        initAdapters()
        setupSearch()
        updateTitle()
        observer()
        updateQuantity()

        // Initial load
        viewModel.loadSubscriptions()

        setSearchVisible(true)
    }

    /**
     * The tab id doubles as the adapter position and as the filter index used by showTabContent.
     */
    override fun onTabSelected(tab: FilterTabLayout.Tab) {
        summaryController?.setSelectedPosition(tab.tabId)
        showTabContent(tab.tabId)
    }

    override fun onTabReselected(tab: FilterTabLayout.Tab) {
    }

    override fun onTabUnselected(tab: FilterTabLayout.Tab) {
    }

    override fun getScreenClass(): String = "Home"

    /**
     * The adapter field is kept, so on a recreated view createAdapter reuses it and only resets
     * its pending list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.subscriptionListRv?.adapter = null
        binding = null
        filterTabs = null
        summaryController = null
        summaryClickListener = null
        summaryJob = null
    }

    private fun initAdapters() {
        // The tabs are built inside a coroutine, so summaryController can still be null when other
        // setup steps run. Safe calls cover that. The initial counts are zero until
        // updateSummaryCount rebuilds the tabs.
        lifecycleScope.launchWhenCreated {
            filterTabs = binding?.filterTabsLayout?.let { FilterTabLayout(requireContext(), it) }

            summaryController = filterTabs?.let {
                val tabs = TabFactory.INSTANCE.buildTabs(0, 0)
                ActionableTabAdapter(tabs, it, this@RenewSubscriptionsFragment).apply {
                    selectTab(selectedPosition)
                }
            }

        }

    }

    private fun updateTitle() {
        binding?.summary?.titleText?.text = if (LogoutManager.isLoggedIn()) {
            getString(AppResourceIds.summary_title_logged_in)
        } else {
            getString(AppResourceIds.summary_title_logged_out)
        }
    }

    private fun setupSearch() {
        SearchController<Any>(::onSearchQuery).apply {
            attachSearchView(binding?.subscriptionSearchView, false)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
        binding?.subscriptionSearchView?.setOnQueryTextFocusChangeListener(searchFocusListener)
    }

    // While the empty search view has focus, the filter tabs are hidden and no tab is selected
    private val searchFocusListener = View.OnFocusChangeListener { _, hasFocus ->

        val query = binding?.subscriptionSearchView?.query
        // With text in the query, focus changes leave the tabs and the selection as they are.
        if (!query.isNullOrEmpty()) return@OnFocusChangeListener

        binding?.subscriptionFilterTabs?.animateVisibility(!hasFocus)

        filterTabs?.let { tabs ->
            if (hasFocus) {
                // Saves the current tab so the blur branch can select it again.
                selectedTabIndex = tabs.getSelectedTabId()
                tabs.selectTab(tabs.getTab(-1))
            } else {
                tabs.selectTab(tabs.getTab(selectedTabIndex))
            }
        }
    }

    /**
     * A null query is ignored, but an empty one is still applied. This includes the empty query
     * that setSearchVisible(false) submits.
     */
    private fun onSearchQuery(query: String?) {
        query?.let {
            adapter?.setFiltering(true)
            adapter?.setSearchQuery(it)
        }
    }

    private fun setupSwipeRefresh() {
        binding?.swipeRefresh?.setOnRefreshListener {
            reloadNeeded = true
            requestData()
        }
    }

    private fun requestData() {
        if (isLoadingData) return
        isLoadingData = true
        viewModel.loadSubscriptions()
    }

    /**
     * Hiding the search view also submits an empty query, so no stale search filter stays on the
     * list.
     */
    private fun setSearchVisible(visible: Boolean) {
        val b = binding ?: return

        b.subscriptionSearchView.animateVisibility(visible)
        b.subscriptionFilterTabs.animateVisibility(visible)

        if(!visible){
            b.subscriptionSearchView.setQuery("",true)
        }
    }

    private fun showLoader(show: Boolean) {
        val b = binding ?: return

        b.subscriptionListLlLoader.animateVisibility(show)

        if (show) {
            b.subscriptionListRv.setGone()
            b.emptyState.root.setGone()
        } else {
            // With no list in the adapter, visibility is left unchanged. The threshold is 1
            // because updateList puts a placeholder first. For example, one real subscription
            // gives a size of 2, so the list is shown.
            val list = adapter?.getCurrentList() ?: return
            showEmptyState(list.size <= 1)
        }
    }

    private fun showEmptyState(isEmptyData: Boolean) {
        // Deferred until the lifecycle is at least CREATED. The image and the title are set again
        // on every call.
        lifecycleScope.launchWhenCreated {
            binding?.let { b ->
                b.subscriptionListRv.animateVisibility(!isEmptyData)
                b.emptyState.root.animateVisibility(isEmptyData)

                b.emptyState.image.setImageResource(DrawableIds.empty_subscriptions)
                b.emptyState.titleText.text = getText(AppResourceIds.no_subscriptions_found)
            }
        }
    }

    /**
     * Returns the existing adapter after giving it the new list, so the listeners below are bound
     * only once.
     */
    private fun createAdapter(list: List<SubscriptionData> = emptyList()): SubscriptionListAdapter {
        adapter?.let {
            it.setPendingList(list)
            return it
        }
        return SubscriptionListAdapter(
            list,
            ::onAdapterRefresh,
            object : LoadingStateListener {
                override fun onToggle(isLoading: Boolean) {
                    // Only affects the loader after loading has finished. While loading, the
                    // emptyState observer already shows the loader.
                    if (viewModel.emptyState.value == true) {
                        showLoader(isLoading)
                    }
                }
            },
            object : EmptyStateListener {
                override fun onResult(isEmpty: Boolean) {
                    showEmptyState(isEmpty)
                }
            }
        ).also { adapter = it }
    }

    private fun onOrderSummaryClick() {

        // The tag check stops repeated clicks from stacking several bottom sheets.
        if (childFragmentManager.findFragmentByTag("ORDER_SUMMARY_TAG") == null) {
            BaseBottomSheetFragment.newInstance()
                .show(childFragmentManager, "ORDER_SUMMARY_TAG")
        }
    }

    private fun onAdapterRefresh() {
        updateSummaryBar()
    }

    private fun stopRefreshing() {
        binding?.swipeRefresh?.isRefreshing = false
        isLoadingData = false
    }

    private fun setupSummaryClick() {
        // Rebuilt here because onDestroyView nulls it, and updateQuantity passes it to the button.
        summaryClickListener = View.OnClickListener { onOrderSummaryClick() }
        binding?.summary?.viewSummaryButton?.setOnClickListener {
            onOrderSummaryClick()
        }
    }

    private fun setupRecyclerView() {
        val b = binding ?: return
        b.subscriptionListRv.layoutManager = LinearLayoutManager(b.root.context)
        b.subscriptionListRv.adapter = createAdapter()
    }

    private fun observer() {
        val data = viewModel.emptyState
        // Registers only when nothing observes the data yet, so the body does not run twice for
        // one value. When loaded is false, the loader is shown and the search is hidden, which
        // also clears the query.
        if (!data.hasObservers()) {
            data.observe(viewLifecycleOwner) { loaded ->
                if (loaded) {
                    updateSummaryCount()
                    updateList()
                    stopRefreshing()
                }
                showLoader(!loaded)
                setSearchVisible(loaded)
            }
        }
    }

    /**
     * Pairs with updateSummaryBar, which disables the button and shows the amount loader while
     * logged in. When the animated text change ends, the loader is hidden and the button is
     * enabled again.
     */
    private fun updateQuantity() {
        val data = viewModel.totalAmount
        if (!data.hasObservers()) {
            data.observe(viewLifecycleOwner) { amount ->

                binding?.summary?.let { b ->
                    b.selectedQuantityTv.animateTextChange(
                        getString(
                            AppResourceIds.selected_quantity_format,
                            DeviceUtils.getCurrencySymbol(viewModel.currency),
                            amount.toString()
                        ),
                        lifecycleScope
                    ) {
                        b.totalAmountLoader.setGone()
                        b.viewSummaryButton.setEnabledAndListen(true, summaryClickListener)
                    }
                }

            }
        }
    }


    private fun updateSummaryCount() {
        // Tab counts are passed with the expired count first, then the active count.
        summaryController?.updateTabs(
            TabFactory.INSTANCE.buildTabs(
                viewModel.expiredSubscriptions.size,
                viewModel.activeSubscriptions.size ))
    }

    private fun updateList() {

        val expiredList = viewModel.expiredSubscriptions
        val activeList = viewModel.activeSubscriptions

        val combinedList = expiredList + activeList

        // With no data, the selection and the list are cleared and the empty state is shown
        // directly.
        if (combinedList.isEmpty()) {
            adapter?.selectedSubscriptions?.clear()
            updateSummaryBar()
            adapter?.setPendingList(combinedList)
            adapter?.notifyDataSetChanged()
            showEmptyState(true)
        } else {

            if (reloadNeeded) {
                // On reload every subscription is selected. For example, 2 expired and 3 active
                // give 5 selected items.
                viewModel.subscriptions.clear()
                adapter?.selectedSubscriptions?.clear()
                adapter?.selectedSubscriptions?.addAll(combinedList)
                reloadNeeded = false
            }

            // The selection is copied before the placeholder is inserted, so it holds only real
            // subscriptions. The adapter then gets 6 entries for those 5.
            updateSummaryBar()

            // add dummy
            (combinedList as MutableList<SubscriptionData>).add(0, SubscriptionData(-1))


            adapter?.setPendingList(combinedList)
            adapter?.notifyDataSetChanged()
        }
        // Reapplies the current tab's filter to the new list. It falls back to tab 0 while the
        // tabs are not built yet.
        val index = summaryController?.selectedPosition?:0
        // apply the filter of the selected tab
        showTabContent(index)
    }

    private fun showTabContent(index: Int) {
        // Tab 0 shows expired or unset subscriptions and tab 1 shows allowed ones. Any other
        // index, such as an id from a cleared selection, shows everything.
        when (index) {

            0 -> {
                adapter?.addFilter(ExpiredOrUnsetSubscriptionFilter())
            }

            1 -> {
                adapter?.addFilter(AllowedSubscriptionFilter())
            }


            else -> {
                adapter?.addFilter(AlwaysTrueFilter())
            }

        }
    }

    /**
     * The summary bar is visible only while at least one subscription is selected. Logged out, the
     * count text is set at once. Logged in, the button is disabled until the totalAmount observer
     * receives the new amount.
     */
    private fun updateSummaryBar() {
        val selectedItems = viewModel.subscriptions
        // viewModel.subscriptions always mirrors the adapter's selection, so it is cleared before
        // copying.
        selectedItems.clear()
        adapter?.selectedSubscriptions?.let { selectedItems.addAll(it) }

        val b = binding ?: return

        val rootView = b.summary.root
        rootView.animateVisibility(viewModel.subscriptions.size > 0)

        rootView.background =
            ContextCompat.getDrawable(requireContext(), ColorRes.summary_background)


        if (LogoutManager.isLoggedIn()) {
            b.summary.viewSummaryButton.setEnabledAndListen(false,null)
            b.summary.totalAmountLoader.makeVisible()
            // Cancelling the pending job means rapid selection changes within 500 ms lead to a
            // single summary load.
            summaryJob?.cancel()
            summaryJob = lifecycleScope.launchWhenCreated {
                delay(500) // debounce
                viewModel.loadSummaryIfEnabled()
            }
        }else{
            b.summary.selectedQuantityTv.text = viewModel.formatSubscriptionCount()
        }
    }

}
