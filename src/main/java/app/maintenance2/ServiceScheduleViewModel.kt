package app.maintenance2

import androidx.lifecycle.MutableLiveData
import app.base.PaginatedViewModel
import app.config2.SingleEventLiveData
import app.injection.MaintenanceDataManager
import app.maintenance.ServiceScheduleListAdapter
import com.ixlevio.maintenanceReminders.models.ServiceSchedule

/** Pages through the service schedules that ServiceScheduleListFragment lists, with its search and filters. */
class ServiceScheduleViewModel : PaginatedViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val searchResults = MutableLiveData<Boolean>()
    /** A tap opens the detail once: back on the list, the last tap is not delivered again. */
    val selectedSchedule = SingleEventLiveData<ServiceSchedule>()
    val filterCountUpdates = MutableLiveData<Boolean>()
    var selectedFilters: List<Int>? = null
    var selectedSortOptions: List<Int>? = null
    var isSearchEnabled = true
    private var searchQuery = ""

    private val scheduleAdapter = ServiceScheduleListAdapter { selectedSchedule.value = it }

    override fun getAdapter(): ServiceScheduleListAdapter = scheduleAdapter

    override fun getPageSize() = 20

    override fun hasMorePages() = totalItems >= pageSize

    override fun fetchPage(start: Int, end: Int, isRefresh: Boolean) {
        MaintenanceDataManager.getInstance().fetchSchedules(
            start, end, searchQuery, selectedFilters, selectedSortOptions, isRefresh
        ) { totalItems = it }
    }

    fun search(query: String) {
        searchQuery = query
    }

    fun setSchedules(schedules: List<ServiceSchedule>) {
        onDataLoaded(schedules)
        searchResults.value = scheduleAdapter.itemCount == 0
    }
}
