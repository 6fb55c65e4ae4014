/*
 * Runs the performance list: sets up the RecyclerView, asks the injected dashboardHttpService for
 * pages of results and appends each delivered page to the adapter. Every request is built from
 * shared state: an offset/limit window, sortType mapped to sortKey and sortOrder, searchTerm,
 * timeframe and start/end times. Search input, sorting events and date picker events change that
 * state before calling getData. Results come back through the LiveData from getPerformanceData;
 * the owner observes it and calls getPerformanceList, which also creates the SortingPanel on the
 * first delivery.
 */
package app.dashboard.performance

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PerformanceBinding
import app.callback.AlertSourceFilter
import app.common.error.MessageException
import app.dashboard.DashboardViewModel
import app.injection2.AppComponentHolder
import app.performance.PerformanceAdapter
import app.performance.model.PerformanceAssetModel
import scroll.RecyclerEndlessScrollListener
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.toLowerCaseLocalized
import app.ui.widgets.BaseRefreshPresenter
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import dashboard.sorting.SortingPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class PerformanceViewHolder(
    private val performanceAssetModel: PerformanceAssetModel,
    private val binding: PerformanceBinding,
    private val fragmentManager: FragmentManager
) : BaseRefreshPresenter(binding.root) {


    private var offset = 0
    private var totalCount = 0
    private var isLoading = false
    private var isLastPage = false
    private var adapter: PerformanceAdapter? = null
    private var list: List<*>? = null

    lateinit var dashboardHttpService: DashboardViewModel
    private var performanceAdapter: SortingPanel? = null
    private lateinit var llm: LinearLayoutManager
    private var sortType: Int = 0
    private var searchJob: Job? = null


    private var sortKey: String? = null
    private var sortOrder = 0
    private var searchTerm: String? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var timeframe: String? = null


    private var limit: Int = 0

    /**
     * With offset at 0 the first window ends at 10; injection fills the lateinit
     * dashboardHttpService before any request can use it.
     */
    init {
        limit = offset + 10
        AppComponentHolder.getInstance().settingsComponent.inject(this)
        performanceAssetModel.timeframe?.let { timeframe = it }
        // initRecyclerView must run first, because setupScrollListener passes the lateinit llm it
        // assigns.
        initRecyclerView()
        setupScrollListener()
    }

    companion object

    private fun getPerformanceType(): String {
        return when (performanceAssetModel.type) {
            1 -> "idling"
            else -> "mileage".toLowerCaseLocalized()
        }
    }

    private fun initRecyclerView() {
        with(binding) {
            llm = LinearLayoutManager(
                this.root.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = PerformanceAdapter()
            recyclerView.layoutManager = llm
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = DefaultItemAnimator()

        }
    }

    /**
     * Types 0 and 1 sort by the performance type key with order 1 and 0; types 2 and 3 sort by
     * "vehicle" with order 0 and 1; any other value keeps the previous key and order.
     */
    private fun setSortKeyAndOrder() {
        when (sortType) {
            0 -> {
                sortOrder = 1
                sortKey = getPerformanceType()
            }
            1 -> {
                sortOrder = 0
                sortKey = getPerformanceType()
            }
            2 -> {
                sortOrder = 0
                sortKey = "vehicle"
            }
            3 -> {
                sortOrder = 1
                sortKey = "vehicle"
            }
        }
    }

    private fun resetFetchParams() {
        offset = 0
        limit = 10
    }

    /**
     * Unlike clearList, this also zeroes totalCount and clears the loading and last-page flags.
     */
    private fun resetAll() {
        resetFetchParams()
        totalCount = 0
        isLoading = false
        isLastPage = false
        adapter?.clearItems()
    }

    private fun getData() {
        progressBar.makeVisible()
        setSortKeyAndOrder()
        searchAssets()
    }

    /**
     * A non-null list clears isLoading and is appended; a null list only switches the adapter to
     * its retry state.
     */
    private fun submitPerformanceList() {
        this.list?.let {
            isLoading = false
            adapter?.addItems(it)
            updateLastPage()
        } ?: adapter?.updateRetryState(true)
    }

    private fun updateLastPage() {
        // totalCount holds the size of the last delivered page, so a page under 10 items marks the
        // end; e.g. 7 items sets isLastPage to true.
        isLastPage = totalCount < 10
    }

    private fun searchAssets() {
        // Nothing is requested while type or sortKey is null; sortKey is first set by
        // setSortKeyAndOrder. Times are sent in seconds and are 0 until a date range is picked.
        performanceAssetModel.type?.let { type ->
            sortKey?.let { key ->
                dashboardHttpService.searchItems(
                    webappVersion = type.toInt(),
                    search = timeframe,
                    sortKey = key,
                    startIndex = sortOrder,
                    vehicleStatus = searchTerm,
                    offset = offset,
                    limit = limit,
                    startTime = millisToSeconds(startTime),
                    endTime = millisToSeconds(endTime)
                )
            }
        }

    }

    /**
     * Keeps totalCount and the paging flags, unlike resetAll.
     */
    private fun clearList() {
        adapter?.clearItems()
        resetFetchParams()
    }

    private fun cleanPersonRecyclerView() {
        performanceAdapter?.unbindListener()
    }

    private fun prepareViewHolderData() {
        this.performanceAdapter?.bindListener()
    }

    private fun initPerformanceAdapter() {
        // Built once, on the first delivered result, and only when the model has a type.
        if (this.performanceAdapter == null) {
            performanceAssetModel.type?.toInt()?.let {
                this.performanceAdapter =
                    SortingPanel(
                        binding,
                        it,
                        fragmentManager
                    )
            }
        }

    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object :
            RecyclerEndlessScrollListener(llm) {

            override fun isLoading() = this@PerformanceViewHolder.isLastPage

            override fun isLastPage() = this@PerformanceViewHolder.isLoading


            // Each load advances the window by 10: from offset 0 and limit 10 it moves to offset
            // 10 and limit 20, then to 20 and 30.
            override fun loadMore() {
                this@PerformanceViewHolder.isLoading = true
                offset = limit
                limit += 10
                getData()
            }
        })

    }

    private fun cancelSearchJob() {
        searchJob?.cancel()
    }

    private fun triggerSearch(term: String) {
        // Cancelling the earlier job before launching means each new term restarts the list from
        // offset 0 on the main thread.
        cancelSearchJob()
        searchJob = CoroutineScope(Dispatchers.Main).launch {
            searchTerm = term
            clearList()
            getData()
        }
    }

    fun getTotalCount(): Int = totalCount

    fun getPerformanceData(): LiveData<*> {
        return dashboardHttpService.liveData
    }

    /**
     * It is used to listen for query text change in SearchView.
     */
    fun createQueryListener() = object : SearchView.OnQueryTextListener {
        // A text change and a submit both run the same search.
        override fun onQueryTextChange(newText: String): Boolean {
            cancelSearchJob()
            triggerSearch(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            cancelSearchJob()
            triggerSearch(query)
            return true
        }
    }

    /* This method bind the SearchView to the query listener defined in this ViewHolder,
    allowing it to react to user input for search functionality. */

    fun bindSearchView(searchView: SearchView) {
        searchView.setOnQueryTextListener(createQueryListener())
    }

    /** Reset Search Term */
    fun resetSearch() {
        // An empty term replaces any previous one, then the list reloads from offset 0.
        searchTerm = ""
        clearList()
        getData()
    }

    fun getPerformanceList(list: List<*>?) {
        this.list = list
        list?.let {
            // totalCount changes only when a list arrives; a null result keeps the previous count.
            totalCount = it.size
        }
        binding.swipeContainer.makeVisible()
        binding.swipeContainer.isRefreshing = false
        submitPerformanceList()
        progressBar.setGone()
        // The panel is created if needed and its listener bound again on every delivery, which
        // undoes the unbind done in onRefresh.
        initPerformanceAdapter()
        prepareViewHolderData()
    }


    /** Overridden methods */
    override fun onRefresh() {
        progressBar.makeVisible()
        cleanPersonRecyclerView()
        adapter?.clearItems()
        resetFetchParams()
        searchAssets()
    }

    /* Event Bus Code */
    override fun registerEventBus() {
        super.registerEventBus()
        // The panel is registered only if it already exists, so a panel created after onResume
        // stays unregistered until the next resume.
        performanceAdapter?.let { registerEventBus(it) }
    }

    override fun unregisterEventBus2() {
        super.unregisterEventBus2()
        performanceAdapter?.unregisterBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // The timeframe becomes "custom"; start and end change only when the event provides them,
        // then all paging state is reset.
        val startDate = datePickerBus.`object` as AlertSourceFilter?
        timeframe = "Custom".lowercase(Locale.ROOT)
        startDate?.start?.let { startTime = it }
        startDate?.end?.let { endTime = it }
        resetAndReload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: MessageException) {
        // Only the "sorting_type_selected" message is handled, and its object must be an Int.
        if (dashboardEventBus.message == "sorting_type_selected") {
            sortType = dashboardEventBus.`object` as Int
            clearList()
            getData()
        }
    }

    private fun resetAndReload() {
        // The full reset runs before the fetch so the new request starts at offset 0 with a
        // cleared adapter.
        resetAll()
        getData()
    }
}
