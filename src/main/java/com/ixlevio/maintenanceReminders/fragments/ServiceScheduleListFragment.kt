/*
 * Shows a searchable, paginated list of service schedules whose items live in the view model's
 * adapter, so they survive view recreation. The binding is assigned in onCreateView, and
 * onViewReady2 then wires the continue button, search box, list and LiveData observers, loading
 * data only if the adapter is empty. Pages of schedules arrive over the event bus rather than from
 * the view model directly, and a sticky detail event forces a reload. The bus registration and the
 * debounced search job are both bound to the view's lifetime and are released in onDestroyView.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import accesscontrol.NavigationPermissionsManager
import app.base.BaseNavigationFragment
import app.base.PaginatedResponseModel
import app.binding.SearchListBinding
import app.image.AppResourceIds
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.maintenance2.ServiceScheduleViewModel
import app.provider.ActivityNavigator
import app.ui.extensions.adjustSearchViewMargins
import app.ui.extensions.getSearchEditText
import app.ui.extensions.hideSearchViewUnderline
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.extensions.unregisterEventBus
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ScheduleDetailEvent
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceScheduleListFragment : BaseNavigationFragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private val viewModel: ServiceScheduleViewModel by viewModels()
    lateinit var binding: SearchListBinding
    private var searchJob: Job? = null

    init {
        // Injecting during construction makes activityNavigator available before any lifecycle
        // callback can use it.
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun getScreenTitle() = "Service Schedule List Fragment"

    override fun onViewReady2() {
        setupContinueButton()
        setupSearch()
        setupRecyclerView()
        observeLoadingState()
        observeSelectedSchedule()
        observeSearchResults()
        observeFilterCount()

        // Because the adapter belongs to the view model, returning to this screen with items
        // already loaded skips the network refresh and keeps the existing list.
        if (viewModel.adapter.getItems().isEmpty()) refreshSchedules()
    }

    private fun observeFilterCount() {
        val filterCountUpdates = viewModel.filterCountUpdates
        val owner = viewLifecycleOwner
        // The observer is added only when the LiveData has none attached, so repeated setup calls
        // do not stack duplicate observers.
        if (!filterCountUpdates.hasObservers()) {
            filterCountUpdates.observe(owner, Observer { isFilterkApplied ->
                updateFilterCount(isFilterkApplied)
            })
        }
    }

    private fun updateFilterCount(isFilterkApplied: Boolean) {
        // The badge counts active categories, not individual filters. With filters set and no sort
        // it shows 1, with both set it shows 2, and with neither set it is hidden and the method
        // returns early.
        val filterCount = if (viewModel.selectedFilters.isNullOrEmpty() &&
            viewModel.selectedSortOptions.isNullOrEmpty()
        ) {
            binding.filtersCountTv.setGone()
            return
        } else {
            (if (viewModel.selectedFilters.isNullOrEmpty()) 0 else 1) + (if (viewModel.selectedSortOptions.isNullOrEmpty()) 0 else 1)
        }
        binding.filtersCountTv.makeVisible()
        binding.filtersCountTv.text = filterCount.toString()
    }

    private fun observeLoadingState() {
        val loadingState = viewModel.loadingState
        val owner = viewLifecycleOwner
        if (!loadingState.hasObservers()) {
            loadingState.observe(owner, Observer {
                hideLoader(it)
            })
        }
    }

    /**
     * A true value shows the loader and false hides it, despite the method's name.
     */
    private fun hideLoader(isProgress: Boolean) {
        binding.llLoader.setVisible(isProgress)
    }

    private fun observeSearchResults() {
        viewModel.searchResults.observe(viewLifecycleOwner) { isEmpty ->
            onSearchResultsLoaded(isEmpty)
        }
    }

    /**
     * This hides the loader whenever a result arrives, then switches between the list and the
     * empty state.
     */
    private fun onSearchResultsLoaded(isEmpty: Boolean?) {
        binding.llLoader.setGone()
        updateSearchVisibility(isEmpty!!)
    }

    private fun observeSelectedSchedule() {
        val selectedSchedule = viewModel.selectedSchedule
        val owner = viewLifecycleOwner
        if (!selectedSchedule.hasObservers()) {
            selectedSchedule.observe(owner, Observer { schedule ->
                openScheduleDetail(schedule)
            })
        }
    }

    private fun openScheduleDetail(schedule: ServiceSchedule?) {
        navigateTo(ResourceIds.action_schedule_detail, Bundle().apply {
            // If the schedule or either id is null, navigation still happens but with an empty
            // bundle.
            val scheduleId = schedule?.id
            val truckId = schedule?.truckId

            if (scheduleId != null && truckId != null) {
                putInt("schedule_id", scheduleId)
                putLong("truck_id", truckId)
            }
        })
    }

    private fun setupContinueButton() {
        // Null permissions count as not writable, so the button is hidden unless write access is
        // explicitly granted.
        if (NavigationPermissionsManager.getMaintenancePermissions()?.isWritable == true) {
            binding.button.makeVisible()
            binding.button.text = getString(AppResourceIds.service_schedule_continue_label)
            binding.button.setOnClickListener(::onContinueClicked)
        } else {
            binding.button.setGone()
        }
    }

    private fun onContinueClicked(view: View?) {
        activityNavigator.openServiceScheduleForm(
            requireActivity(), Bundle().apply {
                putString("category", getString(AppResourceIds.service_schedule_category))
                // These extras tell the form which category to use and which screen opened it.
                putString("entry_source", "SOURCE_SERVICE_SCHEDULE_LIST")
            }
        )
    }

    private fun updateSearchVisibility(isEmpty: Boolean) {
        // With search enabled, the search box is hidden when results are empty. Otherwise it
        // always stays visible. Each mode uses its own empty-state labels.
        if (viewModel.isSearchEnabled) {
            binding.searchView.setVisible(!isEmpty)
            binding.includedBar.button.text = getString(AppResourceIds.lbl_create_service_schedule)
            binding.includedBar.title.text = getString(AppResourceIds.empty_message_no_service_schedule)
        } else {
            binding.searchView.makeVisible()
            binding.includedBar.button.text = getString(AppResourceIds.lbl_create_route_service_schedule)
            binding.includedBar.title.text = getString(AppResourceIds.empty_message_no_route_service_schedule)
        }

        // The empty-state bar and the list are always shown exclusively of each other.
        binding.includedBar.root.setVisible(isEmpty)
        binding.recyclerView.setVisible(!isEmpty)
    }

    private fun setupSearch() {
        binding.searchView.queryHint = getString(AppResourceIds.type_to_search)

        val searchEditText = binding.searchView.getSearchEditText()

        binding.searchView.hideSearchViewUnderline()
        binding.searchView.adjustSearchViewMargins()

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce typing: only the latest query is searched after a short pause
                searchJob?.cancel()
                // Typing "abc" quickly cancels the first two jobs, so only "abc" is searched, 500
                // ms after the last key.
                searchJob = lifecycleScope.launch {
                    delay(500)
                    viewModel.search(s.toString())
                    // The query is always stored, but a reload only happens while the field has
                    // focus, so text changes made while it is unfocused do not trigger a fetch.
                    if (searchEditText.hasFocus()) refreshSchedules()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.makeVisible()
        binding.recyclerView.adapter = viewModel.adapter
        // The listener is built from the same layout manager assigned to the list, so it reads the
        // positions of this list.
        binding.recyclerView.addOnScrollListener(viewModel.createScrollListener(layoutManager))
    }

    private fun refreshSchedules() {
        // The loader is shown before the request. It is hidden again when loadingState emits false
        // or when search results arrive.
        binding.llLoader.makeVisible()
        viewModel.refresh()
    }

    /**
     * Being sticky, this event is delivered even if it was posted before this fragment registered,
     * for example while the detail screen was open.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: ScheduleDetailEvent) {
        if (event.message == "update_schedule_list") {
            refreshSchedules()
            // Removing the event after handling stops a later registration from refreshing again.
            // Events with other messages stay sticky.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "schedule_list_received") {
            // The cast is unchecked, so the event's object must hold a paginated response of
            // schedules.
            val response = event.`object` as PaginatedResponseModel<ServiceSchedule>
            // A first-page response replaces the list. When isFirstCall is false or null, existing
            // items stay and the new page is passed on.
            if (response.isFirstCall == true) viewModel.adapter.clearItems()
            viewModel.setSchedules(response.responseList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the binding and view exist.
        registerEventBus(this)
        return binding.root
    }

    override fun getScreenName() = "Service Schedule List Fragment"

    override fun onDestroyView() {
        super.onDestroyView()
        // The job runs in the fragment's scope, not the view's, so it is cancelled here to stop a
        // pending search from refreshing after the view is gone.
        searchJob?.cancel()
        unregisterEventBus(this)
    }
}
