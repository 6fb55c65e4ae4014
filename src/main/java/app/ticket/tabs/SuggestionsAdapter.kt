/*
 * Supplies vehicle-number suggestions for an AutoComplete-style list from an in-memory map rather
 * than from the cursor that CursorAdapter normally reads. Construction loads one vehicle list from
 * VehicleManager and indexes it by number. Each text change records a normalized query and, after
 * a 500 ms delay, runs a substring match on the main thread. The match replaces items and calls
 * notifyDataSetChanged. getCount, getItem and getView read items directly, so publishResults plays
 * no part in what is displayed.
 */
package app.ticket.tabs

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.cursoradapter.widget.CursorAdapter
import app.binding.SuggestionItemBinding
import app.injection6.VehicleManager
import app.ui.extensions.toLowerCaseLocalized
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The flags pick which list is loaded: showAll wins over unexpired, and null counts as false.
 */
class SuggestionsAdapter(
    private val context: Context,
    unexpired: Boolean? = false,
    private val showAll: Boolean? = false
) :
    CursorAdapter(context, null, 0) {
    private var query: String? = null
    /**
     * Keyed by vehicleNumber, so of two vehicles with the same number only the last loaded
     * survives. Suggestion order follows HashMap iteration, not load order.
     */
    private val vehiclesByNumber: MutableMap<String, VehicleDataModel> = HashMap()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in the same scope.
     */
    private val mainScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Replaced wholesale by updateItems; all display methods index into it.
     */
    private var items: MutableList<VehicleDataModel> = mutableListOf()

    companion object {}

    init {
        // Until this load completes the map is empty, so any search in the meantime produces no
        // suggestions.
        loadVehicles(unexpired)
    }

    private fun loadVehicles(unexpired: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch {
            // Example: showAll=true with unexpired=true loads all vehicles; showAll=false with
            // unexpired=null loads the active GPS list.
            val vehicles = when {
                showAll == true -> {
                    // Waiting for the asynchronous call to complete
                    VehicleManager.getInstance().getAllVehiclesAsync().await()
                }
                unexpired== true ->  VehicleManager.getInstance().getUnexpiredVehicleListAsync().await()
                else -> {
                    // Waiting for the asynchronous call to complete
                    VehicleManager.getInstance().getActiveGpsVehicleListAsync().await()
                }
            }

            vehicles.forEach {
                // Null entries in the loaded list are skipped.
                it?.let {
                    vehiclesByNumber[it.vehicleNumber] = it
                }
            }
        }
    }


    /**
     * Matching and the swap of items happen on the main thread, where the adapter's views read
     * items.
     */
    private fun filterItems(query: String) {
        mainScope.launch {
            val filteredVehicles = findMatches(query)
            updateItems(filteredVehicles)
        }
    }

    private fun findMatches(query: String): MutableList<VehicleDataModel> {
        val matchingVehicles = mutableListOf<VehicleDataModel>()
        // Both sides go through toLowerCaseLocalized, so the match ignores case: "ab" matches
        // "XAB12".
        if (query.isNotEmpty()) {
            for (number in vehiclesByNumber.keys) {
                if (number.toLowerCaseLocalized()
                        .contains(query.toLowerCaseLocalized(), ignoreCase = false)
                ) {
                    vehiclesByNumber[number]?.let { matchingVehicles.add(it) }
                }
            }
        } else {
            // An empty query yields every loaded vehicle.
            vehiclesByNumber.keys.forEach { number ->
                vehiclesByNumber[number]?.let { matchingVehicles.add(it) }
            }
        }

        return matchingVehicles
    }


    private fun updateItems(filteredVehicles: MutableList<VehicleDataModel>?) {
        if (filteredVehicles == null) {
            clearItems()
        } else {
            // Copied into a new list so later changes to the argument do not alter what is shown.
            items = ArrayList(filteredVehicles)
            notifyDataSetChanged()
        }
    }


    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // Not used
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View? {
        // Not used
        return null
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The returned results are only the current items. The new match arrives later through
             * updateItems.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                if (charSequence.isEmpty()) {
                    // Empty input shows every vehicle after the delay and resets query.
                    query = ""
                    backgroundScope.launch {
                        delay(500)
                        filterItems("")
                    }
                    return FilterResults().apply { values = items }
                }

                val rawQuery = charSequence.toString()
                // Strips leading and trailing spaces and control characters, since both compare at
                // or below ' '.
                val trimmedQuery = rawQuery.trim { it <= ' ' }
                val normalizedQuery = trimmedQuery.toLowerCaseLocalized()

                // Retyping text that normalizes to the same query schedules nothing. Earlier
                // delayed searches are not cancelled.
                if (normalizedQuery != query) {
                    query = normalizedQuery
                    // Captured now so the delayed search uses this query, not whatever query holds
                    // 500 ms later.
                    val latestQuery = query ?: ""
                    backgroundScope.launch {
                        delay(500)
                        filterItems(latestQuery)
                    }
                }
                return FilterResults().apply { values = items }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Not used
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The position itself serves as the row id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: ViewHolder
        // A new row stores its ViewHolder in the view tag, and recycled rows read it back from
        // there.
        if (view == null) {
            val binding = SuggestionItemBinding.inflate(LayoutInflater.from(context))
            holder = ViewHolder(binding.root, binding)
            holder.view?.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        holder.setTitle(getItem(position).vehicleNumber)
        view = holder.view

        return view
    }

    override fun getItem(position: Int): VehicleDataModel {
        // position must be below getCount().
        return items[position]
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: View?, private val binding: SuggestionItemBinding) {
        fun setTitle(title: String) {
            binding.text.text = title
        }
    }

}
