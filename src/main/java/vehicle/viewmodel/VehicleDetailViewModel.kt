/*
 * Holds the state of a vehicle detail screen: the vehicle id, the current tab type, and a keyed
 * map of the fragments the tabs show. setVehicleId should run before createFragments, because
 * fragments that need the id read it once when they are created and get 0 if it is unset. Tab
 * names reach observers through tabSelection. Both fetch methods return Deferred results that run
 * in viewModelScope and read the id when they execute.
 */
package vehicle.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AFAnalyticsHelper
import app.config2.SingleEventLiveData
import app.dvr.DvrListFragment
import app.history.HistoryFragment
import app.image.ResourceIds
import app.injection6.VehicleManager
import app.reports2.ReportsFragment
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import kotlinx.coroutines.async
import landing.report.ExpiredRenewalFragment
import picker.NoGpsFragment
import templates.VehicleDocumentsFragment
import java.util.HashMap

class VehicleDetailViewModel : ViewModel() {

    var selectedVehicleId: Long = 0L
    var tabType: Int = ResourceIds.liveViewTab
    var locationFragmentKey: String = "location_fragment"
    var pendingTabKey: String = locationFragmentKey
    var subtitle: String? = null

    /**
     * This is the id that getVehicleId and both fetch methods read.
     */
    private val vehicleIdSource = MutableLiveData<Long>()
    val vehicleIdLiveData: LiveData<Long> get() = vehicleIdSource
    val tabRequests = SingleEventLiveData<Boolean>()
    private val tabSelectionData = SingleEventLiveData<String>()
    val tabSelection: LiveData<String> get() = tabSelectionData

    private val fragmentsByKey: HashMap<String, Fragment> = HashMap()

    private fun getVehicleId(): Long {
        // When no id has been set this returns 0, and that 0 is what the fragments receive.
        return vehicleIdSource.value ?: 0L
    }

    fun selectTab(tabName: String) {
        tabSelectionData.postValue(tabName)
    }

    fun createFragments(source: String?, taskType: Int?) {
        // Clearing first means every entry is replaced, so fragment references taken from an
        // earlier call no longer match what getFragment returns.
        fragmentsByKey.clear()
        fragmentsByKey["location_fragment"] = LocationFragment.newInstance()
        fragmentsByKey["no_gps_fragment"] = NoGpsFragment.getInstance(getVehicleId())
        fragmentsByKey["expired_fragment"] = ExpiredRenewalFragment.newInstance()
        fragmentsByKey["Reports"] = ReportsFragment.Companion.newInstance(getVehicleId(), taskType)
        fragmentsByKey["Documents"] = VehicleDocumentsFragment.newInstance(getVehicleId())
        fragmentsByKey["History"] = HistoryFragment.create(getVehicleId(), source)
        fragmentsByKey["DVR"] = DvrListFragment.newInstance()
    }

    fun getFragment(key: String?): Fragment? {
        // Returns null for a null or unknown key. Keys are case-sensitive, so "reports" misses the
        // "Reports" entry.
        return key.takeIf { fragmentsByKey.containsKey(it) }?.let { fragmentsByKey[it] }
    }

    fun getTabTitle(): String {
        // Any tabType outside the four known ids gets the Live View title.
        return when (tabType) {
            ResourceIds.liveViewTab -> "Live View"
            ResourceIds.reportsTab -> "Reports"
            ResourceIds.documentsTab -> "Documents"
            ResourceIds.historyTab -> "History"
            else -> "Live View"
        }
    }

    fun fetchVehicleDetails() = viewModelScope.async {
        // This may pass null if setVehicleId was never called before the coroutine runs.
        VehicleManager.getInstance().getVehicleDataById(vehicleIdSource.value).await()
    }

    fun fetchVehicleStatusText() = viewModelScope.async {
        // A null number becomes an empty string, so the Deferred always holds a String.
        VehicleManager.getInstance().getVehicleNumber2(vehicleIdSource.value).orEmpty()
    }

    fun refreshLocationFragment() {
        getFragment("location_fragment")?.let { fragment ->
            if (fragment is LocationFragment) {
                fragment.updateSheetOpenTime()
            }
        }
    }

    fun resetLocationFragment() {
        (getFragment("location_fragment") as? LocationFragment)?.onFragmentRestart()
    }

    // Sends the name of the currently shown tab (or the selected report) as an analytics event
    fun logTabView() {
        val eventName = when (tabType) {
            ResourceIds.liveViewTab -> "Live View"
            // On the reports tab the event name is the fragment's reportKey. It falls back to
            // Movement when the fragment is missing or its key is null.
            ResourceIds.reportsTab -> (getFragment("Reports") as? ReportsFragment)?.reportKey ?: "Movement"
            ResourceIds.documentsTab -> "Documents"
            ResourceIds.historyTab -> "History"
            else -> "Live View"
        }
        AFAnalyticsHelper.pushEvent(eventName)
    }

    fun setVehicleId(t: Long) {
        // setValue updates immediately, so a getVehicleId call made right after sees the new id;
        // LiveData requires this call on the main thread.
        vehicleIdSource.setValue(t)
    }
}
