/*
 * Backs a paginated notification list. fetchPage asks NotificationsRepository for a range narrowed
 * by the selected filter key and vehicle, then publishes each page through notifications along
 * with its pull-to-refresh flag. Filter options load into filterResponse, while vehicles are built
 * from AlertsRepository entities and kept in a plain list. selectedIndex points into the filters
 * list, so setFilters must run before a non-negative index is used.
 */
package app.notifications

import alerts.AlertsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.notificationCentre.model.NotificationFilter
import com.ixlevio.notificationCentre.model.NotificationFilterResponse
import com.ixlevio.notificationCentre.model.NotificationVehicleModel
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.PaginatedAdapter as PaginatedListAdapter
import com.ixlevio.notificationCentre.model.NotificationModel
import com.ixlevio.alertsAndSubscriptions.model.EntityListDataModel
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.network.ApiResult

class NotificationsViewModel : PaginatedViewModel() {

  private var selectedVehicle: NotificationVehicleModel? = null
    val holder: NotificationListAdapter by lazy {
        createHolder()
    }
    /**
     * -1 means no filter is chosen; any other value indexes filters and must be in range, or
     * reading the key throws.
     */
    var selectedIndex: Int = -1

    private var filters: List<NotificationFilter> = emptyList()
    private var vehicles: List<NotificationVehicleModel> = emptyList()

    private val mutableNotifications = MutableLiveData<PaginatedResponseModel<NotificationModel>>()
    val notifications: LiveData<PaginatedResponseModel<NotificationModel>> = mutableNotifications

    private val mutableFilterResponse = MutableLiveData<NotificationFilterResponse>()
    val filterResponse: LiveData<NotificationFilterResponse> = mutableFilterResponse

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    @Inject
    lateinit var subscriptionRepository: AlertsRepository
    
    /**
     * Yields an empty string both when selectedIndex is -1 and when the chosen filter's key is
     * null.
     */
    private val selectedFilterKey: String
        get() =
            when (selectedIndex) {
                -1 -> ""
                else -> {
                    filters[selectedIndex].key ?: ""
                }
            }

    /**
     * Injection runs at construction, so the lateinit repositories are set before any load or
     * fetch call.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    private fun createHolder(): NotificationListAdapter {
        return NotificationListAdapter()
    }

    fun loadFilters() {
        viewModelScope.launch {
            val response = notificationsRepository.fetchFilters()
            // Failed responses are ignored, so filterResponse keeps its previous value.
            if (response is ApiResult.ResourceSuccess) {
                response.data?.let {
                    mutableFilterResponse.value = it
                }
            }
        }
    }

    /**
     * Returns "All" for -1, otherwise the filter key; a null key falls back to the current
     * selectedIndex as text, e.g. index 2 with a null key while selectedIndex is 0 gives "0".
     */
    fun getFilterName(index: Int): String {
        return when (index) {
            -1 -> "All"
            else -> {
               return filters[index].key ?: selectedIndex.toString()
            }
        }
    }

    fun loadVehicles() {
        viewModelScope.launch {
            val response = subscriptionRepository.fetchSubscriptionEntities("active_trucks_with_tlm" , null)
            if (response is ApiResult.ResourceSuccess) {
                // If the data is not a list, the vehicle list becomes empty; null entries still
                // become models with null id and name.
                setVehicles((response.data.second as? List<EntityListDataModel?>)?.map {
                    NotificationVehicleModel(it?.entityId, it?.entityName)
                } ?: emptyList())
            }
        }
    }

    override fun getAdapter(): PaginatedListAdapter = holder

    override fun getPageSize(): Int = 20

    /**
     * Assumes another page exists only when the last page was full: with a page size of 20, a page
     * of 20 items allows another fetch, while 19 stops it.
     */
    override fun hasMorePages(): Boolean = totalItems >= getPageSize()

    override fun fetchPage(start: Int, size: Int, pullToRefresh: Boolean) {
        viewModelScope.launch {
            // With no vehicle selected, the list holds a single null rather than being empty.
            val response = notificationsRepository.fetchNotifications(start, size, selectedFilterKey , listOf(selectedVehicle?.entityId))
            if (response is ApiResult.ResourceSuccess) {
                response.data?.notificationList?.let {
                    // totalItems holds only the size of the latest page, which hasMorePages
                    // compares with the page size.
                    totalItems = it.size
                    mutableNotifications.value = PaginatedResponseModel(pullToRefresh, it)
                }
            }
        }
    }

    fun setFilters(filters: List<NotificationFilter>) {
        this.filters = filters
    }

    fun getFilters() = filters

    fun setVehicles(vehicles: List<NotificationVehicleModel>) {
        this.vehicles = vehicles
    }

    fun getVehicles() = vehicles

    fun setSelectedVehicle(vehicle: NotificationVehicleModel?) {
        selectedVehicle = vehicle
    }

    fun getSelectedVehicle(): NotificationVehicleModel? {
        return selectedVehicle
    }

    companion object
}
