package maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.PaginatedViewModel
import app.config2.ResultHolder
import app.dashboard.feature.FeatureGatingManager
import app.injection.MaintenanceDataManager
import app.injection2.AppComponentHolder
import app.maintenance.ServiceReminderAdapter
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent.ReminderSource
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import dalvaNo.DalvaNoBuilder
import popup.OnItemActionListener

/**
 * The service reminders of the maintenance home tab: pages come from MaintenanceDataManager (it posts
 * them back as "reminder_list_received" events), narrowed by the status tab, the search text and the
 * vehicle/status filters; the tab counts come from the reminders count.
 */
class MaintenanceRemindersViewModel : PaginatedViewModel() {
    val loadMoreLiveData: MutableLiveData<Boolean> get() = loadingMore
    val refreshLiveData: MutableLiveData<Boolean> get() = refreshing
    val loaderLiveData: MutableLiveData<Boolean> get() = empty
    val loadingFinishedLiveData: MutableLiveData<Boolean> get() = initialLoading
    val remindersCountLiveData = MutableLiveData<RemindersCountModel>()
    val showLoaderLiveData = MutableLiveData<Boolean>()

    private val serviceReminderLiveData = MutableLiveData<ServiceReminder>()
    private val filtersLiveData = MutableLiveData<Boolean>()
    private var adapter: ServiceReminderAdapter? = null
    private var selectedReminder: ServiceReminder? = null
    private var reminders: List<ServiceReminder> = emptyList()
    private var reminderStatus: Int? = null
    private var searchQuery: String? = null
    private var vehicleFilters: List<Int>? = null
    private var statusFilters: List<Int>? = null

    /** A first page replaces what the list showed. */
    private val firstCallListener = object : FirstCallListener {
        override fun onFirstCall() {
            adapter?.clearItems()
        }
    }

    interface FirstCallListener {
        fun onFirstCall()
    }

    fun createAdapter(listener: OnItemActionListener): ServiceReminderAdapter =
        ServiceReminderAdapter(listener, { selectedReminder = it }, { serviceReminderLiveData.value = it })
            .also { adapter = it }

    override fun getAdapter() = adapter

    override fun getPageSize() = 20

    override fun hasMorePages() = totalItems >= pageSize

    // The manager and the repository take the other ids before the vehicle ids (sent as truck_ids).
    override fun fetchPage(start: Int, end: Int, isRefresh: Boolean) {
        MaintenanceDataManager.getInstance().fetchReminders(
            start, end, null, searchQuery, statusFilters, vehicleFilters, reminderStatus, isRefresh,
            ReminderSource.MAINTENANCE_FRAGMENT,
        ) { totalItems = it }
    }

    fun fetchReminders() = refresh()

    fun hasPendingRefresh() = isLoading

    fun clearReminders() {
        adapter?.clearItems()
    }

    fun setReminders(list: List<ServiceReminder>) {
        reminders = list
    }

    fun appendReminders(list: List<ServiceReminder>) = onDataLoaded(list)

    fun getSelectionListener(): FirstCallListener? = firstCallListener

    fun getSelectedReminder() = selectedReminder

    fun clearSelectedReminder() {
        selectedReminder = null
    }

    fun getServiceReminder(): LiveData<ServiceReminder> = serviceReminderLiveData

    fun setReminderStatus(status: Int?) {
        reminderStatus = status
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /** The reminders module is a paid feature: without it the tab shows the no-subscription texts. */
    fun isSubscriptionActive() = FeatureGatingManager.getInstance().isFeatureEnabled("maintenance_module")

    fun getCustomTabs(): List<ActionableTab> = DalvaNoBuilder.INSTANCE.buildTabs(remindersCountLiveData.value).filterIsInstance<ActionableTab>()

    fun buildTabItems(counts: RemindersCountModel): List<ActionableTab> = DalvaNoBuilder.INSTANCE.buildTabs(counts).filterIsInstance<ActionableTab>()

    fun loadCustomTabsData() {
        repository().getRemindersCount(searchQuery, statusFilters, vehicleFilters) {
            remindersCountLiveData.value = it
        }
    }

    fun loadFilterData() {
        filtersLiveData.value = !vehicleFilters.isNullOrEmpty() || !statusFilters.isNullOrEmpty()
    }

    fun getFiltersLiveData(): LiveData<Boolean> = filtersLiveData

    fun getVehicleFilters() = vehicleFilters

    fun setVehicleFilters(ids: List<Int>?) {
        vehicleFilters = ids
    }

    fun getStatusFilters() = statusFilters

    fun getDeleteResult(id: Int): LiveData<ResultHolder<Boolean>> {
        showLoaderLiveData.value = true
        return repository().deleteServiceReminder(id)
    }

    private fun repository() = AppComponentHolder.getInstance().commonComponent.serviceRepository()
}
