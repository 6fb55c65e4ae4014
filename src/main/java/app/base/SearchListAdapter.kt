/*
 * Backs a RecyclerView with two lists: allItems holds every item supplied, and visibleItems holds
 * the subset that is actually bound. Filters from createFilters and selectionFilters narrow
 * allItems into visibleItems, a search query narrows it further only while active is set, and the
 * sorter pair from the subclass orders visibleItems in place. Each update runs in a new coroutine
 * on the main dispatcher and ends in notifyDataSetChanged, so list changes and redraws happen on
 * the main thread.
 */
package app.base

import android.annotation.SuppressLint
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.LayoutIds
import app.recycler.holders.BaseViewHolder
import app.recycler.holders.EmptyViewHolder
import app.vehicle.filter.AlwaysTrueFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SearchListAdapter protected constructor(list: List<SearchStateProvider>) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Null until initialize runs from init; filterByFilters does nothing while it is null.
     */
    private var filters: List<ItemFilter<Any?>>? = null
    private val selectionFilters: MutableList<ItemFilter<Any?>> = ArrayList()
    private val allItems: MutableList<SearchStateProvider> = ArrayList(list)
    /**
     * Created lazily by getCachedPair and then reused for every sort.
     */
    private var cachedPair: Pair<SafeListSorter?, Boolean>? = null
    var searchQuery: String = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Each new query launches its own coroutine on the main thread, so the search never
            // overlaps binding or other updates of the lists.
            CoroutineScope(Dispatchers.Main).launch {
                filterBySearch()
            }
        }
    /**
     * Starts as a copy of the constructor list, so getItemCount is nonzero before the init
     * coroutine has filtered anything.
     */
    protected val visibleItems: MutableList<SearchStateProvider> = ArrayList(list)
    /**
     * While false, search queries are stored but do not change visibleItems.
     */
    var active = false
    /**
     * View type that gets an EmptyViewHolder with the placeholder layout instead of a subclass
     * holder.
     */
    private val placeholderViewType = -1

    init {
        // Runs during construction, so a subclass override of createFilters is called before that
        // subclass's own properties are initialized.
        initialize(createFilters())
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun filterBySearch() {
        if (!active) {
            return
        }
        val list: MutableList<SearchStateProvider> = ArrayList()
        if (searchQuery.isEmpty()) {
            // No query: bring back every item missing from the visible list
            val missionsOldNewList = ArrayList(allItems)
            // Example: allItems [A,B,C] with visible [B] gives missing [A,C], so visible becomes
            // [B,A,C].
            missionsOldNewList.removeAll(visibleItems)
            visibleItems.addAll(missionsOldNewList)
            list.addAll(visibleItems)
        } else {
            // Matching runs over allItems, not visibleItems, so a search result ignores the
            // filters and selection filters applied earlier.
            for (items in allItems) {
                if (items != null && items.doesSearchPresent(searchQuery)) {
                    list.add(items)
                }
            }
        }
        updateVisibleItems(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initialize(list: List<ItemFilter<Any?>>) {
        filters = list
        CoroutineScope(Dispatchers.Main).launch {
            applyFilters()
            // Sorting runs in the same coroutine, after the filtering.
            refreshPair(true)
        }
    }

    /**
     * The second value is passed to sortList together with visibleItems; a null sorter skips
     * sorting.
     */
    abstract fun createPair(): Pair<SafeListSorter?, Boolean>

    fun getCachedPair(): Pair<SafeListSorter?, Boolean>? {
        if (cachedPair == null) {
            cachedPair = createPair()
        }
        return cachedPair
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun filterBySelection(fallBackToFilters: Boolean) {
        if (selectionFilters.isEmpty()) {
            if (fallBackToFilters) {
                filterByFilters()
            }
            return
        }
        val list: MutableList<SearchStateProvider> = ArrayList()
        for (items in visibleItems) {
            // An item is added once for each selection filter it matches.
            for (filter in selectionFilters) {
                if (filter.matches(items)) {
                    list.add(items)
                }
            }
        }
        updateVisibleItems(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun filterByFilters() {
        if (filters != null) {
            val list: List<SearchStateProvider>
            // A single pass-through filter shows every item
            if (filters!!.size == 1 && filters!![0] is AlwaysTrueFilter) {
                // replaceItems clears visibleItems and then copies allItems into it, so the two
                // lists stay separate objects.
                list = allItems
            } else {
                list = ArrayList()
                for (items in allItems) {
                    for (filter in filters!!) {
                        if (filter.matches(items)) {
                            list.add(items)
                        }
                    }
                }
            }
            updateVisibleItems(list)
        }
    }

    private suspend fun updateVisibleItems(list: List<SearchStateProvider>) {
        replaceItems(true, visibleItems, list)
    }

    private suspend fun updateAllItemsAsync(list: List<SearchStateProvider>) {
        replaceItems(false, allItems, list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData2(data: List<SearchStateProvider>) {
        CoroutineScope(Dispatchers.Main).launch {
            updateAllItemsAsync(data)
            applyFilters()
            refreshPair(false)
            if (active) {
                filterBySearch()
            }
            withContext(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshPair(notify: Boolean) {
        val pair = getCachedPair()

        if (pair != null) {
            pair.first?.sortList(visibleItems, pair.second)
        }

        if (notify) {
            CoroutineScope(Dispatchers.Main).launch {
                notifyDataSetChanged()
            }
        }
    }

    private suspend fun applyFilters(notify: Boolean = false) {
        filterByFilters()
        filterBySelection(false)
        if (notify) {
            withContext(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun replaceItems(callBroadCast: Boolean, oldList: MutableList<SearchStateProvider>?, newList: List<SearchStateProvider>) {
        if (oldList != null) {
            oldList.clear()
            oldList.addAll(newList)
        }
        if (callBroadCast) {
            withContext(Dispatchers.Main){
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    protected open fun createFilters(): List<ItemFilter<Any?>> {
        return createDefaultFilters()
    }

    /**
     * The position indexes visibleItems, so it must agree with the count reported at the last
     * notify.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val items = visibleItems[position]
        if (items == null) {
            return
        }

        holder.setData(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == placeholderViewType) {
            return EmptyViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.placeholderItem, parent, false))
        }
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return createItemViewHolder(view, viewType)
    }

    abstract fun getItemLayout(viewType: Int): Int

    abstract fun createItemViewHolder(view: View, viewType: Int): BaseViewHolder


    /**
     * A single AlwaysTrueFilter, which filterByFilters recognises and answers by showing all items
     * without matching each one.
     */
    private fun createDefaultFilters(): MutableList<ItemFilter<Any?>> {
        val arrayList: MutableList<ItemFilter<Any?>> = ArrayList()
        arrayList.add(AlwaysTrueFilter())
        return arrayList
    }
}
