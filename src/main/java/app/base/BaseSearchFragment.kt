/*
 * Connects a screen to the activity-scoped vehicle detail view model. Once the view is inflated,
 * it takes the vehicle-id LiveData. While observation is switched on, each emitted id is checked
 * for inactivity, the result is posted to tabRequests and then passed to the subclass through
 * onItemSelectionChanged. startObserving and stopObserving toggle this, and event-bus messages
 * naming another query switch it off.
 */
package app.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.base2.TrackedFragment
import app.injection6.VehicleManager
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.common.eventbus.PlainEvent
import org.greenrobot.eventbus.Subscribe
import vehicle.viewmodel.VehicleDetailViewModel

abstract class BaseSearchFragment : TrackedFragment() {
    /**
     * Scoped to the activity, so tabRequests and vehicleIdLiveData are the same objects for every
     * fragment of that activity.
     */
    val detailViewModel: VehicleDetailViewModel by activityViewModels()

    var liveData: LiveData<Long>? = null
        private set
    private var observing = false
    /**
     * The outer launch waits until the fragment is at least created. Each emitted id then waits
     * for STARTED before the inactivity check is awaited, so onItemSelectionChanged runs only
     * while started and always after tabRequests has been posted.
     */
    private fun observeData() {
        lifecycleScope.launchWhenCreated {
            liveData?.observe(viewLifecycleOwner) { item ->
                lifecycleScope.launchWhenStarted {
                    val await = VehicleManager.getInstance().isVehicleInactive(item).await()
                    detailViewModel.tabRequests.postValue(await)
                    onItemSelectionChanged(item, await)
                }
            }
        }
    }

    override fun onCustomViewInflated(view: View) {
        super.onCustomViewInflated(view)
        val liveData = detailViewModel.vehicleIdLiveData
        this.liveData = liveData
        // startObserving may run before the view exists, while liveData is still null, so the
        // observer is attached here once the data source is known.
        if (this.observing) {
            observeData()
        }
    }

    abstract fun onItemSelectionChanged(vehicleId: Long, vehicleUpdated: Boolean)

    override fun getAnalyticsEventName(): String {
        return ""
    }

    open fun stopObserving() {
        observing = false
        // Removal targets only the current view lifecycle owner; with no view, the flag is cleared
        // but no observer is removed.
        if (liveData?.hasObservers() == true) {
            viewLifecycleOwnerLiveData.value?.let { liveData?.removeObservers(it) }
        }
    }

    open fun startObserving() {
        if (!observing) {
            observing = true
            observeData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Matched case-insensitively against event messages in reset; an empty message leaves
     * observation unchanged.
     */
    abstract val query: String?

    @Subscribe
    fun reset(event: PlainEvent) {
        val message = event.message
        // Events meant for another screen stop this one from observing
        if (!TextUtils.isEmpty(message) && !message.equals(query, ignoreCase = true)) {
            stopObserving()
        }
    }
}
