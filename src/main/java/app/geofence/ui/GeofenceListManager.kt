/*
 * Holds a paged, searchable list of geofences in memory and drives a list screen through
 * GeofenceEvent messages on the default EventBus. Construction injects dependencies, registers on
 * the bus and registers a connectivity receiver; release must be called to undo both
 * registrations. loadGeofences posts a progress event and asks the HTTP service for the next page.
 * Results return as bus events that onGeofenceEvents appends before posting UI events, and
 * regaining connectivity triggers another load.
 */
package app.geofence.ui

import android.content.Context
import android.content.IntentFilter
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import com.ixlevio.user.geofence.model.Geofence
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import network.NetworkChangeListener
import network.NetworkChangeReceiver

/**
 * responsible for managing decisional logic and retrieving data from a data source
 */
class GeofenceListManager : NetworkChangeListener {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var geofenceHttpApiService: GeofenceHttpApiService
    private val pageSize: Int = 25

    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private val geofences: ArrayList<Geofence> = arrayListOf()
    var selectedGeofence: Geofence? = null
    private var searchQuery = ""

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
        registerEventBus()
        registerNetworkReceiver()
    }


    /**
     * Returns the held count plus pageSize: with nothing held, fetchGeofences gets 0 and 25, and
     * with 25 held it gets 25 and 50.
     */
    private fun getRequestOffset() = getGeofenceCount() + pageSize

    private fun getGeofenceCount() = geofences.size

    private fun registerNetworkReceiver() {
        networkChangeReceiver = NetworkChangeReceiver(this)
        context.registerReceiver(
            networkChangeReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
            Context.RECEIVER_EXPORTED
        )
    }

    /**
     * Every return of connectivity requests another page, which is appended to what is already
     * held.
     */
    override fun onInternetAvailable() {
        EventBus.getDefault().post(GeofenceEvent("internet_available"))
        loadGeofences()
    }

    override fun onInternetUnavailable() {
        EventBus.getDefault().post(GeofenceEvent("internet_unavailable"))
    }


    /**
     * Clears without fetching, whereas reloadGeofences clears and then fetches from the start.
     */
    fun resetList() {
        geofences.clear()
        EventBus.getDefault().post(GeofenceEvent("refresh_visible_list"))
    }

    fun loadGeofences() {
        // An empty list shows the centre progress; a non-empty list shows the bottom progress for
        // an appended page.
        if (getGeofenceCount() == 0) {
            EventBus.getDefault().post(GeofenceEvent("show_center_progress"))
        } else {
            EventBus.getDefault().post(GeofenceEvent("show_bottom_progress"))
        }

        geofenceHttpApiService.fetchGeofences(searchQuery, getGeofenceCount(), getRequestOffset())
    }

    /**
     * Returns the live backing list, so later appends and clears show through to callers.
     */
    fun getGeofences(): List<Geofence> = geofences

    fun release() {
        context.unregisterReceiver(networkChangeReceiver)
        unregisterEventBus()
    }

    fun reloadGeofences() {
        geofences.clear()
        loadGeofences()
    }

    fun setQueryString(queryString: String) {
        // Takes effect only on the next load; items already held stay unless the list is cleared.
        searchQuery = queryString
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onGeofenceEvents(event: GeofenceEvent) {
        when (event.message) {
            "on_geofence_list_fetch_success" -> {
                val newGeofences = event.getObject() as List<Geofence>
                geofences.addAll(newGeofences)
                EventBus.getDefault().post(GeofenceEvent("hide_progress"))
                EventBus.getDefault().post(GeofenceEvent("refresh_visible_list"))
                // A first page of 10 gives a size of 10, which is at most 25, so the label is
                // hidden and a default selection is shown; a later page that brings the size to 50
                // posts neither. The else branch is reached only when nothing is held after the
                // append.
                if (newGeofences.isNotEmpty() && geofences.size <= pageSize) {
                    EventBus.getDefault().post(GeofenceEvent("hide_label_no_geofence"))
                    EventBus.getDefault().post(GeofenceEvent("show_default_selected"))
                } else if (getGeofenceCount() == 0) {
                    EventBus.getDefault().post(GeofenceEvent("no_search_result_found"))
                    ToastUtils.showLongToast(context.getString(AppResourceIds.no_geofence_found))
                    if (newGeofences.isEmpty()) {
                        EventBus.getDefault().post(GeofenceEvent("show_label_no_geofence"))
                    }
                }
            }
            "on_geofence_list_fetch_failure" -> {
                // On failure progress is hidden and the String payload is toasted; the list is
                // left unchanged.
                EventBus.getDefault().post(GeofenceEvent("hide_progress"))
                val errorMessage = event.getObject() as String
                ToastUtils.showLongToast(errorMessage)
            }
        }
    }
}
