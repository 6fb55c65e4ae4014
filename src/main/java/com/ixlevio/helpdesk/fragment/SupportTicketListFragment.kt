/*
 * Shows the helpdesk's support tickets in a list, with status filter tabs, a debounced search box,
 * swipe-to-refresh, a progress bar for more rows, an empty state, and handling of sticky EventBus
 * events for refreshes, rating resets and deep links. onViewReady2 sets up the list, the buttons
 * and the LiveData observers on the fragment-scoped HelpdeskViewModel. Each ticket emission
 * rebuilds the tabs and is stored in the nav-graph-scoped TicketFilterViewModel, which the adapter
 * reads labels from and tab selection reads filter values from. Tab selection, search and refresh
 * each end in resetStates(). The loading, empty, loading-more and refreshing LiveData then decide
 * which views show.
 */
package com.ixlevio.helpdesk.fragment

import app.actionable.ActionableTabsController
import app.helpdesk.ui.SupportTicketAdapter
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.base.BaseNavigationFragment
import com.ixlevio.helpdesk.models.SupportTicket
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import databinding.SupportTicketListBinding
import deeplink.DeeplinkEvent
import errors.AppException
import app.ui.extensions.adjustSearchViewMargins
import app.ui.extensions.applyTextStyle
import app.ui.extensions.getSearchEditText
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.filtertabs.FilterTabLayout
import app.filtertabs.TabSelectionListener
import helpdesk.TicketStatusHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ixlevio.helpdesk.fragment.SupportTicketRatingFragment
import app.support.TicketCallback
import app.util.DeviceUtils
import app.binding.setters.HelpdeskViewModel
import app.binding.setters.TicketFilterViewModel

/**
 * Acts as its own TabSelectionListener, so the filter tabs it builds report selections to
 * onTabSelected.
 */
class SupportTicketListFragment :
    BaseNavigationFragment(),
    TabSelectionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing once the view is gone.
     */
    private var binding: SupportTicketListBinding? = null
    private var filterTabs: FilterTabLayout? = null
    private var ticketAdapter: ActionableTabsController? = null
    /**
     * Holds the pending debounced search so that each new keystroke can cancel the one before it.
     */
    private var searchJob: Job? = null

    private val ticketListViewModel: HelpdeskViewModel by viewModels()
    /**
     * Scoped to the helpdeskGraph back-stack entry, so the filter data is shared with other
     * screens of that graph and survives when this fragment's view is rebuilt.
     */
    private val filterViewModel: TicketFilterViewModel by navGraphViewModels(R.id.helpdeskGraph)

    override fun getLayoutResId(): Int = R.layout.supportTicketList
    override fun getScreenTitle(): String = "App_HELPDESK_Mainpage"
    /**
     * The adapter is created before the observers, so the notifyDataSetChanged in observeTickets
     * finds an adapter to refresh.
     */
    override fun onViewReady2() {
        setActivityTitle(getString(R.string.helpdeskTitle))
        setupRecyclerView()
        setupCreateButton()
        observeLoadingState()
        setupSwipeRefresh()
        observeEmptyState()
        observeRefreshState()
        observeProgressVisibility()
        setupSearch()
        observeTickets()
        setupHeader()
    }

    private fun observeTickets() {
        with(ticketListViewModel) {
            // The observer is bound to the view, so it is removed when the view is destroyed and the
            // rebuilt view adds one observer of its own.
            if (!totalTickets.hasActiveObservers()) {
                // Every emission rebuilds the tabs and replaces the filter data that onTabSelected
                // and translate read.
                totalTickets.observe(viewLifecycleOwner) { ticketList ->
                    renderTickets(ticketList)
                    filterViewModel.setFilterData(ticketList)
                    // rows bound before the labels arrived show them now
                    tickets?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun openTicketDetail(
        tktName: String?,
        tktId: Int?,
    ) {
        this@SupportTicketListFragment.navigateTo(
            R.id.openTicketDetailAction,
                Bundle().apply {
                    putString("ticket_name", tktName)
                    // A missing id is sent as 0.
                    putInt("ticket_id", tktId ?: 0)
                },
        )
    }

    private fun refreshTickets() {
        // A refresh is skipped only while a load is running.
        if (ticketListViewModel.loadingState.value == true) return
        // Hides search and filters during the reload; observeLoadingState shows them again once
        // loading turns false.
        setSearchAndFiltersVisible(false)
        ticketListViewModel.resetStates()
    }

    private fun setupCreateButton() {
        binding?.createTicketButton?.setOnClickListener {
            this@SupportTicketListFragment.navigateTo(
                R.id.createTicketAction,
                    Bundle().apply {
                        putString("entry_source", "source_landing_activity")
                    },
            )
        }
    }

    private fun renderTickets(tickets: List<SupportTicketFilterModel>) {
        // Empties the container before a new FilterTabLayout is created on it for this list.
        binding?.filterTabsContainer?.removeAllViews()
        // Runs in the fragment's lifecycleScope once its lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            filterTabs = binding?.filterTabsContainer?.let { FilterTabLayout(requireContext(), it) }
            ticketAdapter =
                filterTabs?.let {
                    ActionableTabsController(
                        TicketStatusHelper.buildTabs(tickets),
                        it,
                        this@SupportTicketListFragment,
                    )
                }
            // Selects the tab whose index was last stored in unreadTicketCount, or the first tab
            // (0) if none was, so a rebuild keeps the earlier choice.
            ticketAdapter?.selectTab(ticketListViewModel.unreadTicketCount ?: 0)
        }
    }

    private fun setupSearch() {
        binding?.ticketSearchView?.adjustSearchViewMargins()
        binding
            ?.ticketSearchView
            ?.getSearchEditText()
            ?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Debounce: only text left unchanged for 500 ms reaches the view model.
                        // Typing "abc" quickly cancels the jobs for "a" and "ab", and only "abc"
                        // is applied.
                        searchJob?.cancel()
                        searchJob =
                            lifecycleScope.launchWhenCreated {
                                delay(500L)
                                ticketListViewModel.searchText = s.toString()

                                // The reload runs only while the field has focus, so text changed
                                // without focus updates searchText but starts no reload.
                                val isSearchFocused =
                                    binding?.ticketSearchView?.getSearchEditText()?.hasFocus() ==
                                        true

                                if (isSearchFocused) {
                                    ticketListViewModel.resetStates()
                                    setSearchAndFiltersVisible(true)
                                }
                            }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                },
            )
    }

    private fun setupSwipeRefresh() {
        binding?.swipeRefresh?.setOnRefreshListener {
            // A swipe during a load turns the spinner off at once and starts no refresh.
            if (ticketListViewModel.isLoading) {
                binding?.swipeRefresh?.isRefreshing = false
                return@setOnRefreshListener
            }
            binding?.swipeRefresh?.isRefreshing = true
            refreshTickets()
        }
    }

    private fun observeRefreshState() {
        // Any value from refreshing, true or false, stops the spinner.
        ticketListViewModel.refreshing.observe(viewLifecycleOwner) {
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    private fun observeLoadingState() {
        ticketListViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingContainer?.setVisibilityOrHide(isLoading)
            binding?.supportTicketListRv?.setVisibilityOrHide(!isLoading)
            binding?.emptyState?.root?.setGone()
            if (!isLoading) setSearchAndFiltersVisible(true)
            // shouldShowHeader returns false, so this block does not change the header.
            if (shouldShowHeader()) {
                binding?.header?.root?.setVisibilityOrHide(!isLoading)
            }
        }
    }

    private fun observeProgressVisibility() {
        with(ticketListViewModel) {
            // The guard keeps a second observer from being added while one is still active.
            if (!loadingMore.hasActiveObservers()) {
                loadingMore.observe(viewLifecycleOwner) { progressVisible ->
                    binding?.progressBar?.setVisibilityOrHide(progressVisible)
                }
            }
        }
    }

    private fun observeEmptyState() {
        with(ticketListViewModel) {
            if (!empty.hasActiveObservers()) {
                empty.observe(viewLifecycleOwner) { isEmpty ->
                    if (!isLoading) {
                        binding?.loadingContainer?.setGone()
                        updateEmptyState(isEmpty)
                    }
                }
            }
        }
    }

    private fun setupHeader() {
        binding?.header?.headerText?.apply {
            // The prompt with the phone number comes first, then the link text in the link colour.
            // A tap anywhere on the text opens tutorialLink.
            text = getString(R.string.supportContactPrompt, resources.getString(R.string.supportPhoneNumber))

            append(
                SpannableString(resources.getString(R.string.contactSupportLink)).applyTextStyle(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.link,
                    ),
                ),
            )

            setOnClickListener {
                // With no tutorialLink, a tap does nothing.
                ticketListViewModel.tutorialLink?.let {
                    DeviceUtils.openUrl(it, requireContext())
                }
            }
        }
    }

    private fun shouldShowHeader(): Boolean {
        return false
    }

    /**
     * Shows the list or the empty state, and picks the empty message based on whether a search is
     * active.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding?.run {
            if (shouldShowHeader()) header.root.makeVisible()

            supportTicketListRv.setVisibilityOrHide(!isEmpty)
            // The search view stays hidden while the list is empty and no search is active.
            ticketSearchView.setVisibilityOrHide(
                (!isEmpty || ticketListViewModel.searchText.length != 0) &&
                    ticketFilterTabs.isVisible,
            )

            emptyState.root.setVisibilityOrHide(isEmpty)
            // An empty search text means no tickets exist, so the no-tickets message is used.
            // Otherwise the search found nothing. getText keeps any styling in that string
            // resource.
            if (ticketListViewModel.searchText.length == 0) {
                emptyState.emptyIcon.setImageResource(R.drawable.noTicketsIcon)
                emptyState.emptyText.text = getString(R.string.noTicketsMessage)
            } else {
                emptyState.emptyIcon.setImageResource(R.drawable.noSearchResultsIcon)
                emptyState.emptyText.text = getText(R.string.noSearchResultsMessage)
            }
        }
    }

    private fun setSearchAndFiltersVisible(isVisible: Boolean) {
        binding?.ticketSearchView?.setVisibilityOrHide(isVisible)
        binding?.ticketFilterTabs?.setVisibilityOrHide(isVisible)
    }

    /**
     * The adapter is kept on the view model and reused, so rows and ratings outlive a rebuilt
     * view. A newly built adapter is stored there through also.
     */
    private fun getOrCreateTicketAdapter(): SupportTicketAdapter {
        with(ticketListViewModel) {
            return tickets ?: SupportTicketAdapter(
                object : TicketCallback {
                    override fun handleTicket(supportTicket: SupportTicket) {
                        this@SupportTicketListFragment.navigateTo(
                            R.id.openTicketDetailAction,
                                Bundle().apply {
                                    putString("ticket_name", supportTicket.ticketNumber)
                                    putInt("ticket_id", supportTicket.id ?: 0)
                                },
                        )
                        openTicketDetail(supportTicket.ticketNumber, supportTicket.id)
                    }

                    override fun translate(tag: String): String? =
                        filterViewModel.getFilterLabel(tag)

                    override fun updateProgress(
                        animationFrame: Float?,
                        ticketId: Int?,
                    ) {
                        // A null ticketId shows no rating dialog. A null animationFrame falls back
                        // to 1f.
                        ticketId?.let {
                            SupportTicketRatingFragment
                                .newInstance(
                                    animationFrame
                                        ?: 1f,
                                    it,
                                ).show(childFragmentManager, "SUPPORT_RATING_TAG")
                        }
                    }
                },
            ).also { tickets = it }
        }
    }

    private fun setupRecyclerView() {
        // The same layout manager is given to the scroll listener, so the listener reads the
        // positions of the list it is attached to.
        val layoutManager =
            LinearLayoutManager(
                binding?.root?.context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        binding?.supportTicketListRv?.apply {
            this.layoutManager = layoutManager
            this.adapter = getOrCreateTicketAdapter()
            addOnScrollListener(
                ticketListViewModel.createScrollListener(layoutManager),
            )
        }
    }

    override fun onTabSelected(tab: FilterTabLayout.Tab) = with(tab) {
        // The tab id is used as an index into the filter data. With tabId 2, the value of the
        // third entry becomes selectedTicketId. A null data list or a null value gives an empty
        // string.
        ticketListViewModel.unreadTicketCount = tabId
        ticketListViewModel.selectedTicketId =
            filterViewModel.getFilterData()?.get(
                ticketListViewModel.unreadTicketCount ?: 0,
            )?.value ?: ""
        // Reloads for the new filter and makes sure search and tabs are visible.
        ticketListViewModel.resetStates()
        setSearchAndFiltersVisible(true)
    }

    override fun onTabReselected(tab: FilterTabLayout.Tab) = Unit
    override fun onTabUnselected(tab: FilterTabLayout.Tab) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, and the root is returned to the fragment framework.
        binding = SupportTicketListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter first, because the adapter lives on the view model past this view
        // and would otherwise keep the old RecyclerView reachable.
        binding?.supportTicketListRv?.adapter = null
        binding = null
        filterTabs = null
        ticketAdapter = null
        searchJob = null
    }

    /**
     * As a sticky subscriber, it also gets an event posted while the fragment was stopped, once
     * onStart registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveSupportTicketListEvent(supportTicketListEvents: AppException) {
        if (supportTicketListEvents.message == "refresh_support_issue_list") {
            refreshTickets()
            // Removing the sticky event stops it from triggering another refresh at the next
            // registration.
            EventBus.getDefault().removeStickyEvent(supportTicketListEvents)
        } else if (supportTicketListEvents.message == "refresh_support_rating") {
            lifecycleScope.launchWhenCreated {
                with(ticketListViewModel) {
                    tickets?.let {
                        // Sets every non-zero rating to 0 and notifies only the rows that changed.
                        // Each item is cast to SupportTicket.
                        for ((i, item) in it.items.withIndex()) {
                            val ticket = item as SupportTicket
                            if (ticket.rating !=
                                0f
                            ) {
                                ticket.rating = 0f
                                it.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event delivery to the started
        // state.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    override fun getScreenClass(): String = "Home"

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveSupportTicketListEvent(deepLinkingEventBus: DeeplinkEvent) {
        if (deepLinkingEventBus.message == "open_support_detail") {
            // The pair holds the ticket name and the id as text. An id text that is not numeric
            // is passed as null.
            val ticketDetails = deepLinkingEventBus.`object` as? Pair<String?, String?>
            openTicketDetail(
                ticketDetails?.first,
                ticketDetails?.second?.toIntOrNull(),
            )
            EventBus.getDefault().removeStickyEvent(deepLinkingEventBus)
        }
    }
}
