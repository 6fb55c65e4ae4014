package driverlist

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drivers.ui.DriverSelectionAdapter
import app.injection5.DriverManager
import com.ixlevio.R
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The driver choice of DriverNameListDialog: the drivers DriverManager holds, the vehicle's current
 * driver checked, and with addUnselectDriver a first row (id -1) that removes the driver. A tap
 * posts "driver_name_selected" (DriverSelectionAdapter); onListShown gets whether the list is empty.
 */
class DriverNameListPresenter(
    private val driverId: Long,
    private val recyclerView: RecyclerView,
    private val addUnselectDriver: Boolean,
    private val onListShown: (Boolean) -> Unit
) {
    private var adapter: DriverSelectionAdapter? = null

    init {
        EventBus.getDefault().register(this)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        if (DriverManager.getOrCreate().isInitialised()) showDrivers() else DriverManager.getOrCreate().startIfNeeded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriversChanged(event: DriverManagerNotifier) {
        when (event.message) {
            "notify_driver_data_initialised", "notify_driver_manager_refreshed_success" -> showDrivers()
        }
    }

    fun refreshData() = showDrivers()

    fun performSearch(query: String) {
        adapter?.searchQuery = query
    }

    fun attachSearchView(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                performSearch(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                performSearch(newText)
                return true
            }
        })
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    private fun showDrivers() {
        val drivers = DriverManager.getOrCreate().drivers
        val rows = if (addUnselectDriver && drivers.isNotEmpty()) {
            listOf(DriverModel(id = -1L, name = recyclerView.context.getString(R.string.remove_driver))) + drivers
        } else drivers
        adapter = DriverSelectionAdapter(driverId, rows).also {
            it.active = true
            recyclerView.adapter = it
        }
        onListShown(drivers.isEmpty())
    }
}
