/*
 * Shows the non-expired vehicles from the VehicleManager session in a vertical RecyclerView and
 * forwards search text to the list adapter. Construction injects dependencies and then starts a
 * coroutine on the main dispatcher. That coroutine loads the vehicles, reports whether the list is
 * empty, builds the adapter and binds the search view. refreshData reloads the vehicles into the
 * same list and adapter, and re-applies the stored query while search is enabled. onDestroy
 * cancels the running load and drops the adapter and search view references.
 */
package com.ixlevio.vehicle1.namelist.controller

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.common.controller.BaseSearchController
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import app.injection2.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import app.image.AppResourceIds
import app.injection6.VehicleManager
import vehicles.VehicleListAdapter

class VehicleNameListController(
    private val groupId: Long,
    recyclerView: RecyclerView,
    private val includeAllItem: Boolean,
    val emptyListListener: (hasEmptyList: Boolean) -> Unit

) : BaseSearchController(), DefaultLifecycleObserver {
    /**
     * Set by the inject call in init, and it must be set before the launch that follows it,
     * otherwise reading this lateinit field throws.
     */
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    private var searchQuery: String? = null
    private var searchView: SearchView? = null
    private var adapter: VehicleListAdapter? = null
    /**
     * One list instance is shared with the adapter, and each load clears and refills it in place.
     */
    private val vehicles: MutableList<VehicleDataModel> = mutableListOf()
    private val context: Context = recyclerView.context
    private var loadJob: Job? = null

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
        loadJob = CoroutineScope(mainCoroutineDispatcher).launch {
            val allVehicles = getVehicleSession()?.getAllVehiclesAsync()?.await()
            // A null result, such as no session, reports false, so the listener hears true only
            // for a loaded list with no entries.
            emptyListListener(allVehicles != null && allVehicles.isEmpty())
            // With no vehicles the adapter is never created, so later adapter calls do nothing.
            if (!allVehicles.isNullOrEmpty()) {
                populateVehicles(allVehicles)
                setupRecyclerView(recyclerView)
            }
            bindSearchView(searchView)
        }
    }

    override fun init() {

    }

    private fun bindQueryListener() {
        searchView?.setOnQueryTextListener(createSearchListener())
    }

    /**
     * A null argument leaves the current list untouched instead of clearing it.
     */
    private fun populateVehicles(vehicleDataModels: List<VehicleDataModel?>?) {
        vehicleDataModels?.let {
            vehicles.clear()
            for (model in it) {
                // Null entries and models whose isExpired is not exactly false are dropped; for
                // example [A(false), null, B(true)] keeps only A.
                if (model?.isExpired == false) {
                    vehicles.add(model)
                }
            }
            // Prepends a placeholder entry with id -1
            if (includeAllItem) {
                val allText: String = context.getString(AppResourceIds.allItemLabel)
                val vehicleMovementStatus: VehicleMovementStatus =
                    VehicleMovementStatus(
                        0,
                        null
                    )
                // The entry goes at index 0, so with includeAllItem the example list becomes
                // [All(-1), A].
                vehicles.add(
                    0,
                    VehicleDataModel(
                        -1L,
                        allText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        vehicleMovementStatus,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
        }
    }

    /**
     * The adapter gets the shared vehicles list, not a copy of it.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        adapter = VehicleListAdapter(groupId, vehicles)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    fun getVehicleSession(): VehicleManager? {
        return VehicleManager.getInstance()
    }

    fun bindSearchView(searchView: SearchView?) {
        this.searchView = searchView
        styleQueryHint()
        bindQueryListener()
    }

    /**
     * A null or empty query disables search, and the adapter then gets "" through orEmpty.
     */
    override fun performSearch(query: String?) {
        searchQuery = query
        if (!query.isNullOrEmpty()) {
            enableSearch()
        } else {
            disableSearch()
        }
        adapter?.active = true
        adapter?.searchQuery = query.orEmpty()
    }

    private fun styleQueryHint() {
        searchView?.queryHint = context.getString(AppResourceIds.searchHint)
        // Walks the SearchView's internal layout down to its text field
        val searchViewLayout: LinearLayout? = searchView?.getChildAt(0) as? LinearLayout
        // Each as? cast yields null when the view tree differs from this shape, so the text size
        // is then left unchanged.
        val innerLinearLayout = searchViewLayout?.getChildAt(2) as? LinearLayout
        val linearLayoutSearch = innerLinearLayout?.getChildAt(1) as? LinearLayout
        val autoCompleteTextView = linearLayoutSearch?.getChildAt(0) as? AutoCompleteTextView
        autoCompleteTextView?.textSize = 14f
    }

    override fun refreshData() {
        // This reassigns loadJob without cancelling the job already stored there.
        loadJob = CoroutineScope(mainCoroutineDispatcher).launch {
            val allVehicles = getVehicleSession()?.getAllVehiclesAsync()?.await()
            populateVehicles(allVehicles)
            // Runs even when the load returned null, so the adapter gets the unchanged previous
            // list again.
            adapter?.setData2(vehicles)
            if (isSearchEnabled()) {
                searchQuery?.let {
                    adapter?.searchQuery = it
                }
            } else {
                // The stored query is cleared whenever search is off at reload time.
                searchQuery = ""
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        loadJob?.cancel()
        adapter = null
        searchView = null
        // The qualifier selects the DefaultLifecycleObserver default implementation.
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    /**
     * Each call builds a new notifier for the fixed "update_driver_ui" event.
     */
    override fun getLatestEvent(): DriverManagerNotifier = DriverManagerNotifier("update_driver_ui")
}
