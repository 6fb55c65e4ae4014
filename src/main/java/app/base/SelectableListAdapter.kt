/*
 * Adapter for a list of selectable items that tracks the chosen ids in a set and can show a
 * "select all" row at position 0 while no search query is active. Toggling, select-all,
 * deselect-all and searches rebuild visibleItems in a coroutine on Main, which adds or removes the
 * select-all row and calls notifyDataSetChanged. Ids are strings that must parse as Long, because
 * they are stored as Long values.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.recycler.holders.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SelectableListAdapter(
    private val allItems: List<SelectableItem>,
    private val selectable: Boolean = true
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val SPAN_COUNT = 8
    }

    abstract fun getSelectAllItem(): SelectableItem?
    private var allSelected = false

    private val originalList = ArrayList(allItems)

    private val visibleItems = ArrayList(allItems)

    private var filterEnabled = false
    private var searchQuery: String = ""

    /**
     * Parsed ids of the selected items; this instance is also returned by getSelectedIds and
     * setDefaultSelectedItemSet.
     */
    private val selectedIds = HashSet<Long>()

    open fun onSearchResult(isEmpty: Boolean, searchQuery: String) {}
    /**
     * Runs on Default. When selectable, it removes the select-all id from selectedIds itself and
     * returns an ArrayList copy. Otherwise it returns the first original item whose id equals the
     * element the HashSet iterates last.
     */
    suspend fun findSelectedItem(): Any? {
        return withContext(Dispatchers.Default) {
            if (selectable) {
                getSelectAllItem()?.getUniqueId()?.let { selectedIds.remove(it.toLong()) }
                ArrayList(selectedIds)
            }else{
                originalList.forEach { selectableItem ->
                    if(selectableItem.getUniqueId() == selectedIds.last().toString())
                        return@withContext selectableItem
                }
                null
            }
        }
    }

    fun isFilterEnabled(): Boolean {
        return filterEnabled
    }

    protected fun getVisibleList():List<SelectableItem>{
        return visibleItems
    }

    protected fun toggleItemSelection(position: Int) {
        if (position < 0 || !selectable) return

        // While no query is active, position 0 is the select-all row, so tapping it toggles the
        // whole set.
        if (position == 0 && searchQuery.isEmpty()) {
            if (allSelected) deselectAll() else selectAll()
            return
        }

        val item = visibleItems[position]
        item.setSelected(!item.isSelected())
        val uniqueId: Long = item.getUniqueId().toLong()
        if (item.isSelected()) selectedIds.add(uniqueId) else selectedIds.remove(uniqueId)

        val count = selectedIds.size
        allSelected = count == allItems.size


        // Without a query the header is visible, so the count is compared with the visible size
        // minus that row: for 10 visible rows, 9 selected ids set allSelected.
        if (searchQuery.isEmpty()) {
            allSelected = count == visibleItems.size - 1
            visibleItems[0]?.setSelected(allSelected)
            notifyItemChanged(0)
        }

        notifyItemChanged(position)
    }

    protected fun selectAll() {
        allSelected = true
        allItems.forEach { selectableItem ->
            selectableItem.setSelected(true)

            val id = selectableItem.getUniqueId()?.toLong()
            // Only positive ids are recorded; other items are marked selected but not tracked.
            if (id != null && id > 0) {
                selectedIds.add(id)
            }

        }

        // The visible list is rebuilt from allItems, whatever the current query.
        refreshItemsAsync(allItems)
    }

    protected fun deselectAll() {
        allSelected = false
        selectedIds.clear()

        allItems.forEach { selectableItem ->
            selectableItem.setSelected(false)
        }

        refreshItemsAsync(allItems)
    }


    // The "select all" entry is shown at the top only while no search query is active
    private fun updateSelectAllItem() {
        if (searchQuery.isBlank()) {
            getSelectAllItem()?.apply {
                setSelected(allSelected)
                // The contains check keeps the row from being inserted twice; index 0 is where
                // toggleItemSelection expects it.
                if (!visibleItems.contains(this)) visibleItems.add(0, this)
            }
        } else {
            visibleItems.remove(getSelectAllItem())
        }
    }

    private fun applySearchFilter() {
        if (!filterEnabled) return

        val results = ArrayList<SelectableItem>()
        val source = originalList

        if (searchQuery.isEmpty()) {
            visibleItems.clear()
            visibleItems.addAll(source)
            results.addAll(visibleItems)
        } else {
            source.forEach {
                if (it.doesSearchPresent(searchQuery)) {
                    results.add(it)
                }
            }
        }

        refreshItemsAsync(results)
        onSearchResult(results.isEmpty(), searchQuery)
    }

    private fun refreshItemsAsync(updated: List<SelectableItem>) {
        // The list is rebuilt and notified on Main.
        CoroutineScope(Dispatchers.Main).launch {
            replaceItems(updated)
        }
    }

    private suspend fun replaceItems(updated: List<SelectableItem>) {
        visibleItems.clear()
        visibleItems.addAll(updated)
        updateSelectAllItem()

        withContext(Dispatchers.Main) {
            this@SelectableListAdapter.notifyDataSetChanged()
        }
    }

    open fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        applySearchFilter()
    }

    fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
    }

    fun getAllItems() = allItems

    fun getSearchQuery() = searchQuery

    fun getSelectedIds() = selectedIds

    /**
     * Either selects everything, or adds the given ids to those already held, marks each item by
     * membership and sets allSelected when the counts match.
     */
    fun setDefaultSelectedItemSet(
        isSelectAllSelected: Boolean,
        selectedItemList: HashSet<Long> = HashSet()
    ): HashSet<Long> {
        if (isSelectAllSelected) selectAll()
        else {
            selectedItemList.forEach { selectedIds.add(it) }
            allItems.forEach { selectableItem ->
                val id = selectableItem.getUniqueId()?.toLong()
                selectableItem.setSelected(id != null && selectedIds.contains(id))
            }
            allSelected = selectedIds.size == allItems.size
            refreshItemsAsync(allItems)
        }
        return selectedIds
    }


    override fun getItemCount(): Int {
        return getVisibleList().size
    }


    /**
     * Binds from the visible list, so position 0 is the select-all row while it is shown.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.setData(getVisibleList()[position])

}
