/*
 * Loads a vehicle's alert list page by page with user-chosen filters and fills an
 * AlertDetailAdapter. applyFilters stores the filter map, counts the visible filters and restarts
 * paging. fetchPage then sends vehicleId, the index range and the filters to the repository on the
 * IO dispatcher. loadAlerts takes a fetched page, fills the adapter on the main thread and updates
 * AlertDetailDataManager.
 */
package alerts.subscriptions

import alerts.AlertsRepository
import alerts.ui.adapters.AlertDetailAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alerts.AlertDetailDataManager
import app.base.PaginatedAdapter
import app.base.PaginatedViewModel
import app.injection2.AppComponentHolder
import com.ixlevio.alertsAndSubscriptions.model.AlertDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertFilterViewModel : PaginatedViewModel() {
    var vehicleNumber : String? = null
    var vehicleId : Long? = null

    @Inject
    lateinit var alertsAndSubscriptionRepository : AlertsRepository

    init{
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }
    private var selectedFilters: HashMap<String, Any?> = hashMapOf()
    val filtersApplied = MutableLiveData<Boolean>()
    val filterCount = MutableLiveData<Int>(0)
    private val paginator = AlertDetailAdapter()


    fun applyFilters(selectedFilters: HashMap<String, Any?>){
        this.selectedFilters = selectedFilters
        // The caller's own map gains vehicle_number, even when it is null, so that key is always
        // present in the checks below.
        selectedFilters.set("vehicle_number", vehicleNumber)
        // Neither vehicle_number nor end_time counts as a filter. For example, start_time,
        // end_time and status plus vehicle_number give a size of 4, so the count is 2.
        when {
            this.selectedFilters.containsKey("end_time") && this.selectedFilters.containsKey("vehicle_number") -> {
                filterCount.value = this.selectedFilters.size - 2
            }
            !this.selectedFilters.containsKey("end_time") && !this.selectedFilters.containsKey("vehicle_number") -> {
                filterCount.value = this.selectedFilters.size
            }
            else -> {
                filterCount.value = this.selectedFilters.size - 1
            }
        }

        filtersApplied.value = true
        refresh()
    }

    fun getPaginatedAdapter(): AlertDetailAdapter {
        return paginator
    }

    private fun clearPaginator() {
        paginator.clearItems()
    }

    override fun getPageSize(): Int {
        return 50 // 50 alerts at a time
    }

    override fun getAdapter(): PaginatedAdapter {
        return paginator
    }

    override fun hasMorePages(): Boolean {
        return totalItems >= getPageSize()
    }

    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstPage: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val alertDataListRequestModel = AlertDataRequestModel(
                vehicleId,
                startIndex,
                endIndex,
                selectedFilters
            )

            alertsAndSubscriptionRepository.fetchAlertList(alertDataListRequestModel, isFirstPage){total->
                this@AlertFilterViewModel.totalItems = total
            }
        }
    }


    fun loadAlerts(alertsList: List<AlertDetail>, isFirst: Boolean?) {
        viewModelScope.launch{
            // A first page clears the adapter before its items reach onDataLoaded; for other pages
            // the items already shown are kept.
            if (isFirst == true) {
                clearPaginator()
            }
            onDataLoaded(alertsList)
            AlertDetailDataManager.get().updateAlertDetails(alertsList as ArrayList<AlertDetail>)
        }
    }
}
