/*
 * RecyclerView adapter that keeps a full list, a filtered list and a search snapshot, and does all
 * list work on a private HandlerThread. setPendingList replaces the full list, then filters, the
 * sorter and, while filtering, the search query are applied in turn to produce filteredList. Each
 * change to filteredList schedules a delayed submit, and the delay grows with the list size. The
 * submit hands a copy to an AsyncListDiffer on the main thread. addFilter reports loading as true,
 * and the differ's commit callback reports it as false.
 */
package app.base

import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.LayoutIds
import app.recycler.holders.BaseViewHolder
import app.recycler.holders.EmptyViewHolder
import app.vehicle.filter.AlwaysTrueFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class FilterableListAdapter protected constructor(itemList: List<SearchStateProvider>) :
        RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Owns the looper behind handler; every posted list update runs here one at a time.
     */
    private val updateThread = UpdateThread()
    /**
     * The full data set from the latest setPendingList; filters and searches start from it.
     */
    private val originalList = ArrayList(itemList)
    /**
     * The working result that gets submitted to the differ; it is rewritten by filtering, sorting
     * and searching.
     */
    private val filteredList = ArrayList(itemList)
    /**
     * Snapshot of filteredList taken after each refresh; it is the search source while
     * isSearching() is true.
     */
    private val  searchList: ArrayList<SearchStateProvider> = ArrayList(itemList)
    private var filterList: MutableList<ItemFilter<Any?>>? = null
    private var activeFilters: ArrayList<ItemFilter<Any?>> = ArrayList()
    private var searchQuery: String = ""
    @Volatile
    private var  pendingList: List<SearchStateProvider> = emptyList()
    private var filtering: Boolean = false
    private var searching: Boolean = false
    private var pairSorter: Pair<SafeListSorter?, Boolean>? = null
    private val handler: Handler
    private val headerViewType = -1
    private val listDiffer by lazy { createDifference() }
    private val  submitUpdate: () -> Unit = { submitFilteredList() }

    /**
     * Kept as a single instance so removeCallbacks(fullUpdate) in setPendingList can cancel a
     * queued run.
     */
    private val fullUpdate: () -> Unit = { performFullUpdate() }

    init {
        updateThread.start()
        updateThread.priority = Thread.MAX_PRIORITY
        handler = Handler(updateThread.looper)
        // The initial filters hold only an AlwaysTrueFilter, so the first pass copies originalList
        // into filteredList unchanged.
        postListUpdate(getInitialItems())
    }

    /**
     * Branches are checked in order, so a boundary size takes the first match: 49 items give 0 ms,
     * 150 give 200, 250 give 300, 800 give 500 and 801 give 800.
     */
    private fun getUpdateDelay(): Long
    {
        val m = filteredList.size
        return when{
            ((0 until 50).contains(m)) -> 0
            ((50..150).contains(m)) -> 200
            ((150..250).contains(m)) -> 300
            ((251..800).contains(m)) -> 500
            else -> 800
        }
    }

    private fun createHeaderItems(): ArrayList<ItemFilter<Any?>> {
        val headerList = ArrayList<ItemFilter<Any?>>()
        headerList.add(AlwaysTrueFilter())
        return headerList
    }

    open fun setSearching(value: Boolean) {
        searching=value
    }

    open fun setFiltering(value: Boolean) {
       filtering=value
    }

    private fun setPairSorter(value: Pair<SafeListSorter?, Boolean>) {
        pairSorter=value
    }

    /**
     * Debounces submissions: a queued submit is removed before a new one is posted with the
     * size-based delay.
     */
    private fun scheduleUpdate() {
        handler.removeCallbacks(submitUpdate)
        handler.postDelayed({ submitUpdate() }, getUpdateDelay())
    }

    private fun replaceContents(shouldClearBoth: Boolean,list: MutableList<SearchStateProvider>?, updated: List<SearchStateProvider>) {
        list?.apply {
            clear()
            addAll(updated)
        }
        // Only the filteredList replacement passes true; replacing originalList never schedules a
        // submit by itself.
        if (shouldClearBoth) {
          scheduleUpdate()
        }
    }

    private fun setFilterList(value: MutableList<ItemFilter<Any?>>) {
        filterList=value
    }

    open fun isSearching(): Boolean {
        return searching
    }

    private fun replaceFilteredList(updated: List<SearchStateProvider>) {
        replaceContents(true , filteredList, updated)
    }

    private fun replaceOriginalList(updated: List<SearchStateProvider>) {
        replaceContents(false, originalList, updated)
    }

    private fun applyFilters(update: Boolean) {
        if (activeFilters.isEmpty()) {
            if (update) applyActiveFilters()
            return
        }

        val filtered = ArrayList<SearchStateProvider>()
        filteredList.forEach { item ->
            activeFilters.forEach { filter ->
                if (filter.matches(item)) {
                    filtered.add(item)
                }
            }
        }
        replaceFilteredList(filtered)
    }

    private fun applyActiveFilters() {
        val filtered: ArrayList<SearchStateProvider> = arrayListOf()
        val filterList: List<ItemFilter<Any?>> = filterList?.let {
            // A single AlwaysTrueFilter short-circuits: filteredList becomes a copy of
            // originalList, emptiness is reported and no per-item matching runs.
            if (it.isNotEmpty() && it.size == 1 && it[0] is AlwaysTrueFilter
            ) {
                replaceFilteredList(originalList)
                onEmptyChanged(originalList.isEmpty())
                return
            }
            it
        } ?: arrayListOf()

        // Iterates over copies of the filters and of originalList; an item is added once for each
        // filter it matches.
        val filtersList: ArrayList<ItemFilter<Any?>> = ArrayList(filterList)
        val originListData: ArrayList<SearchStateProvider> = ArrayList(originalList)

        originListData.forEach { data ->
            filtersList.forEach { item ->
                if (item.matches(data)) {
                    filtered.add(data)
                }
            }
        }

        replaceFilteredList(filtered)
        // Runs on the update thread, so overrides of onEmptyChanged are not on the main thread.
        onEmptyChanged(filtered.isEmpty())
    }

    abstract fun createItemCallback(): DiffUtil.ItemCallback<SearchStateProvider>

    private fun createDifference(): AsyncListDiffer<SearchStateProvider> = AsyncListDiffer(this, createItemCallback())

    open fun getDiffer(): AsyncListDiffer<SearchStateProvider> = listDiffer


    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun createViewHolder(view: View, viewType: Int): BaseViewHolder

    protected open fun getInitialItems(): MutableList<ItemFilter<Any?>> = createHeaderItems()

    abstract fun createDefaultSorter(): Pair<SafeListSorter?, Boolean>

    open fun getHeaderViewType(): Int {
        return headerViewType
    }

    open fun onSearchResult(isEmpty: Boolean, searchQuery: String) {}

    fun getSearchQuery(): String {
        return searchQuery
    }

    open fun onEmptyChanged(isEmpty: Boolean) {}

    abstract fun onLoadingStateChanged(isLoading: Boolean)

    /**
     * The default sorter is created lazily on first use and then kept until sortBy replaces it.
     */
    fun getPairSorter(): Pair<SafeListSorter?, Boolean>? {
        if (pairSorter == null) {
            pairSorter = createDefaultSorter()
        }
        return pairSorter
    }

    open fun isFiltering(): Boolean {
        return filtering
    }

    /**
     * Cancels the queued full update and submit, so several quick calls collapse into one pass
     * over the latest list if the earlier one has not started.
     */
    fun setPendingList(data: List<SearchStateProvider>) {
        handler.removeCallbacks(fullUpdate)
        handler.removeCallbacks(submitUpdate)
        pendingList = data
        handler.post(fullUpdate)
    }

    private fun applyCurrentSorter() {
        getPairSorter()?.let {
            // A null sorter skips sorting, but a submit is still scheduled; the Boolean is passed
            // through to sortList.
            it.first?.sortList(filteredList, it.second)
            scheduleUpdate()
        }
    }

    private fun submitFilteredList() {
        val result = ArrayList(filteredList)
        // When filtering, applySearch has already applied transformList, so the list is submitted
        // unchanged.
        val finalList = if (isFiltering()) result else transformList(result)
        submitList(finalList)
    }

    /**
     * Order: replace the full list, refilter into filteredList, sort, then search; each step may
     * schedule a submit, and the debounce leaves only the last.
     */
    private fun performFullUpdate() {
        replaceOriginalList(pendingList)
        refreshList()
        applyCurrentSorter()
        if (isFiltering()) {
            applySearch()
        }
    }

    fun sortBy(baseSorter: Pair<SafeListSorter?, Boolean>) {
        handler.removeCallbacks(submitUpdate)
        // Runs ahead of any queued work, so the new sorter applies before pending updates.
        handler.postAtFrontOfQueue {
            setPairSorter(baseSorter)
            applyCurrentSorter()
        }
    }

    open fun transformList(finalList:  ArrayList<SearchStateProvider>):  ArrayList<SearchStateProvider>
    {
        return finalList
    }

    fun getCurrentList(): List<SearchStateProvider> {
        return getDiffer().currentList
    }

    fun addFilter(baseFilter: ItemFilter<Any?>) {
        handler.removeCallbacks { submitUpdate() }
        // Loading is reported on Main; it becomes false again in submitList's commit callback.
        CoroutineScope(Dispatchers.Main).launch { onLoadingStateChanged(true) }
        if (filterList == null) filterList = ArrayList()
        // filterList always holds exactly one filter. Each call replaces the previous one with a
        // new list instance, which becomes filterList on the update thread.
        ArrayList<ItemFilter<Any?>>().apply {
            clear()
            add(baseFilter)
            postListUpdate(this)
        }
    }

    private fun postListUpdate(filters: MutableList<ItemFilter<Any?>>) {
        handler.postAtFrontOfQueue {
            applyInitialList(filters)
        }
    }

    private fun applyInitialList(filters: MutableList<ItemFilter<Any?>>) {
        setFilterList(filters)
        refreshList()
        applyCurrentSorter()
    }

    /**
     * Filters from originalList, then refreshes the search snapshot from the result; applyFilters
     * returns early while activeFilters is empty.
     */
    private fun refreshList() {
        applyActiveFilters()
        applyFilters(update = false)
        resetSearchList()
    }

    fun resetSearchList() {
        searchList.clear()
        searchList.addAll(filteredList)
    }

    open fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        // The query is stored on the caller's thread, and the search itself runs on the update
        // thread.
        handler.post { applySearch() }
    }

    private fun applySearch() {
        if (!isFiltering()) return

        val results = ArrayList<SearchStateProvider>()
        // While searching, results come from the post-filter snapshot; otherwise from the full
        // list. An empty query outside search mode also resets filteredList to the full list.
        val source = if (isSearching()) searchList else originalList

        if (searchQuery.isEmpty()) {
            results.addAll(source)
            if (!isSearching()) {
                filteredList.clear()
                filteredList.addAll(results)
            }
        } else {
            source.forEach {
                if (it != null && it.doesSearchPresent(searchQuery)) {
                    results.add(it)
                }
            }
        }

        // Reports the result count taken before transformList is applied.
        replaceFilteredList(transformList(ArrayList(results)))
        onSearchResult(results.isEmpty(), searchQuery)
    }

    override fun getItemCount(): Int {
        return getDiffer().currentList.size
    }

    open fun submitList(list: List<SearchStateProvider>) {
        // Differ submission happens on Main; the callback runs once the diff is committed to the
        // adapter.
        CoroutineScope(Dispatchers.Main).launch {
            getDiffer().submitList(list) { onLoadingStateChanged(false) }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Positions holding null are left unbound.
        val item = getDiffer().currentList[position] ?: return
        holder.setData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The header type defaults to -1 and shows the empty-view layout instead of a subclass
        // holder.
        if (viewType == getHeaderViewType()) {
            val headerView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.emptyView, parent, false)
            return EmptyViewHolder(headerView)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutResId(viewType), parent, false)
        return createViewHolder(view, viewType)
    }

    private class UpdateThread : HandlerThread("Update Thread")
}
