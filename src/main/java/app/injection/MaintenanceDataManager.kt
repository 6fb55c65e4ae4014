/*
 * Keeps one shared store of maintenance data. It passes reminder and schedule page requests to an
 * injected repository and posts each result on the default EventBus. It also caches the service
 * task and vendor lists that the refresh calls load, for later id-to-name lookups. The refresh
 * methods must succeed before getAllServiceTasks, getVendor or the name lookups return anything
 * but null. Writes and reads of the vendor list lock the instance monitor, while the service task
 * list is read and written without a lock.
 */
package app.injection

import app.base.PaginatedResponseModel
import app.cache.CacheEntry
import app.cache.expiry.IdentifiedDataStore
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.injection2.AppComponentHolder
import org.greenrobot.eventbus.EventBus
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent.ReminderSource
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.ServiceReminder as Reminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule as Schedule
import com.ixlevio.maintenanceReminders.models.VendorModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaintenanceDataManager : IdentifiedDataStore<CacheEntry>() {

    companion object {
        @Volatile
        private var instance: MaintenanceDataManager? = null
        fun getInstance(): MaintenanceDataManager {
            // Double-checked locking: the volatile field makes a finished instance visible to
            // other threads, and the second null check inside the lock stops two racing threads
            // from each building a manager.
            return instance ?: synchronized(MaintenanceDataManager::class.java) {
                instance ?: MaintenanceDataManager().also { instance = it }
            }
        }
    }

    init {
        // Kotlin runs init blocks and property initializers in textual order, so injection happens
        // before the fields below are set; the lateinit repository has no initializer that could
        // overwrite the injected value.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    override fun isImmediateInit(): Boolean = true
    override fun createChildren(): List<Initialisable> = emptyList()
    override fun createInitialisedEvent() =
        InitialisableEvent("maintenance_data_manager_initialised", this)

    private val pendingItems = arrayListOf<Any>()

    @Inject
    lateinit var maintenanceReminderRepository: ServiceRepository

    private var serviceTasks: List<ServiceTask>? = null

    private var vendors: MutableList<VendorModel>? = null


    /**
     * Returns the cached list itself, not a copy, and null until refreshVendors has succeeded.
     */
    fun getVendor(): MutableList<VendorModel>? {
        return vendors
    }

    fun addVendor(vendor: VendorModel) {
        // Does nothing while vendors is still null, so a vendor added before the first successful
        // refresh is dropped.
        synchronized(this) { vendors?.add(vendor) }
    }

    override fun release() {
        // Only clears the singleton reference, so the next getInstance builds and injects a new
        // manager with empty caches.
        instance = null
    }

    fun fetchReminders(
        offset: Int,
        size: Int,
        vehicleId: Int? = null,
        query: String? = null,
        scheduleIds: List<Int>? = null,
        reminderIds: List<Int>? = null,
        status: Int? = null,
        ascendingByTitle: Boolean? = null,
        source: ReminderSource,
        reminderListSize: (Int) -> Unit
    ) {
        // A fresh list for each call holds only the page just received, so a page of 20 items
        // reports 20, not a running total.
        val reminders = arrayListOf<Reminder>()
        maintenanceReminderRepository.fetchReminders(
            offset,
            size,
            vehicleId,
            query,
            scheduleIds,
            reminderIds,
            status,
            ascendingByTitle
        ) {
            // Nothing is reported or posted when the repository returns no list
            it?.let { reminderList ->
                reminders.addAll(reminderList)
                // The size callback runs before the event is posted, on whatever thread the
                // repository uses for its callback.
                reminderListSize.invoke(reminders.size)
                EventBus.getDefault().post(
                    MaintenanceReminderEvent(
                        "reminder_list_received",
                        PaginatedResponseModel(ascendingByTitle, reminders),
                        source
                    )
                )
                startIfNeeded()
            }
        }
    }

    fun fetchSchedules(
        offset: Int,
        size: Int,
        searchQuery: String,
        scheduleIds: List<Int>?,
        reminderIds: List<Int>?,
        forceRefresh: Boolean,
        scheduleListSize: (Int) -> Unit
    ) {
        val schedules = arrayListOf<Schedule>()
        maintenanceReminderRepository.fetchSchedules(
            offset,
            size,
            searchQuery,
            scheduleIds,
            reminderIds,
            forceRefresh
        ) {
            // Null entries are dropped, so a page of three entries with one null reports and posts
            // two schedules.
            it?.let { schedulesList ->
                schedules.addAll(schedulesList.filterNotNull())
            }
            // The event is posted even when the repository returns no list
            scheduleListSize.invoke(schedules.size)
            EventBus.getDefault().post(
                MaintenanceReminderEvent(
                    "schedule_list_received",
                    PaginatedResponseModel(forceRefresh, schedules)
                )
            )
        }
    }

    suspend fun refreshServiceTasks(onResponseReceived: (Boolean) -> Unit) {
        maintenanceReminderRepository.fetchAllServiceTasks {
            // On a null value the earlier cached tasks stay in place and the callback gets false.
            if (it.value != null) {
                this.serviceTasks = it.value?.filterNotNull()
                onResponseReceived.invoke(true)
            } else {
                onResponseReceived.invoke(false)
            }
        }
    }

    suspend fun refreshVendors(onResponseReceived: (Boolean) -> Unit) {
        maintenanceReminderRepository.fetchAllVendors {
            if (it.value != null) {
                val loaded = it.value?.filterNotNull()?.toMutableList()
                // The list is filtered outside the lock, and only the reference swap is locked, so
                // the lock is held only briefly.
                synchronized(this) { this.vendors = loaded }
                onResponseReceived.invoke(true)
            } else {
                onResponseReceived.invoke(false)
            }
        }
    }

    fun getAllServiceTasks(): List<ServiceTask>? = serviceTasks

    suspend fun getServiceTaskName(id: Int?): String? {
        return withContext(Dispatchers.Default) {
            var serviceName: String? = null
            // The loop does not stop at the first match, so the last task with that id wins; it
            // returns null when nothing is cached or nothing matches.
            serviceTasks?.forEach {
                if (id == it.id) {
                    serviceName = it.title
                }
            }
            serviceName
        }
    }

    suspend fun getVendorName(id: Long?): String? {
        return withContext(Dispatchers.Default) {
            var vendorName: String? = null
            // A copy is taken under the lock so that the scan can run unlocked while addVendor
            // appends to the live list.
            synchronized(this@MaintenanceDataManager) { vendors?.toList() }?.forEach {
                if (id == it.id) {
                    vendorName = it.name
                }
            }
            vendorName
        }
    }
}
