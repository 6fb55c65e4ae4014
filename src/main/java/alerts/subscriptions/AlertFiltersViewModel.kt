/*
 * Holds the filter state for one alert and loads filter data through the injected repository. Date
 * ranges are edited into rangeParams as a draft and copied into savedRangeParams, filterIndex,
 * startTime and endTime only when applied. Ids collected per category go out with every
 * requestFilterList call, and LiveData fields report loading, readiness and applied state to
 * observers.
 */
package alerts.subscriptions

import alerts.AlertsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.alerts.AlertUpdateMode
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.AlertFilters
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlertFiltersViewModel : ViewModel() {

    var alertId: Long? = null
    /** The alert's name, set by the alert's events screen from its start arguments. */
    var alertName: String? = null
    /** Posted by the comments sheet when it closes: 1 once a comment was added, else -1. */
    val selectedPositionLiveData = MutableLiveData<Int>()
    var isEditing: Boolean = false
    var filterType: AlertFilterType = AlertFilterType.OTHER_FILTER
    /**
     * Set only by the fetchFilters callback; once non-null it acts as a cache, so later
     * fetchFilters calls skip the repository.
     */
    var selectedFilters: AlertFilters? = null
        private set
    var searchQuery: String? = null
    var filterIndex: Int? = null
        private set
    var listState = AlertUpdateMode.NONE
    var startTime: Long? = null
        private set

    var endTime: Long? = null
        private set

    var count: Int? = 0


    init {
        // Fills the lateinit repository field declared below; the init block runs inside the
        // constructor, so the field is ready before any method is called.
        AppComponentHolder.getComponent().commonComponent.inject(this)
    }

    @Inject
    lateinit var alertsAndSubscriptionRepository: AlertsRepository


    var dateRangeType: Int? = null

    var rangeParams: HashMap<String, Any?> = HashMap()
    var savedRangeParams: HashMap<String, Any?> = HashMap()
        private set
    private fun storeRange(index: Int?, start: Long?, end: Long?) {
        filterIndex = index
        startTime = start
        endTime = end
    }

    /**
     * rangeParams always takes the new values as a draft; only with applyFilter are they copied to
     * savedRangeParams and stored, with rangeType becoming filterIndex. For example,
     * updateDateRange(2, 100, 200) changes only the draft, while the same call with applyFilter
     * true also sets filterIndex 2, startTime 100 and endTime 200.
     */
    fun updateDateRange(rangeType: Int?, start: Long?, end: Long?, applyFilter: Boolean = false) {
        dateRangeType = rangeType
        rangeParams["start_time"] = start
        rangeParams["end_time"] = end

        if (applyFilter) {
            savedRangeParams.putAll(rangeParams)
            storeRange(rangeType, start, end)
        }
    }
    val loadingState = MutableLiveData<Boolean>()

    var filterIdsByType = HashMap<String, List<Long>>()

    // Stores the ids of the given filters under the given key
    suspend fun collectFilterIds(filterCategory: String, list: List<FilterListDataModel>?) =
        withContext(Dispatchers.Default) {
            // A null list leaves any earlier entry for the category unchanged, while an empty list
            // replaces it with an empty list; filters without a filterId are skipped.
            list?.let {
                val listOfIds: ArrayList<Long> = ArrayList()
                for (ids in it) {
                    ids.filterId?.let { filterId ->
                        listOfIds.add(filterId.toLong())
                    }
                }
                filterIdsByType[filterCategory] = listOfIds
            }
        }


    val filtersReady = MutableLiveData<Boolean>()
    fun fetchFilters() {
        // With no cached filters and no alertId nothing is posted, so filtersReady observers are
        // not notified.
        if (selectedFilters == null) {
            alertId?.let {
                alertsAndSubscriptionRepository.fetchAlertFilters(it) { filters ->
                    selectedFilters = filters
                    filtersReady.value = false
                }
            }
        } else {
            filtersReady.value = false
        }
    }

    private val _filtersApplied = MutableLiveData<Boolean>()
    val filtersApplied: LiveData<Boolean> get() = _filtersApplied

    fun setFiltersApplied(updated: Boolean) {
        _filtersApplied.value = updated
    }


    fun requestFilterList(
        filterCategory: String,
        alertFiltersListResponseCallback: (ResultHolder<AlertFilterListResponse>) -> Unit
    ) {
        loadingState.value = true
        // Sends the collected ids of every category, not just the requested one; loadingState is
        // cleared only after the caller's callback has run.
        alertsAndSubscriptionRepository.fetchAlertFilterList(filterCategory, filterIdsByType) { resultHolder ->
            alertFiltersListResponseCallback(resultHolder)
            loadingState.value = false
        }
    }


    val updateResult = MutableLiveData<Any?>()

}
