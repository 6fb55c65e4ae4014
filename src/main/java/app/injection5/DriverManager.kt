/*
 * Keeps the app's drivers in an expiry-cache singleton, fills it from the local repository and the
 * server, and keeps it in step with event-bus messages. When driver read permission is present,
 * isImmediateInit starts a coroutine that publishes the stored drivers, fetches fresh ones, saves
 * them and then calls onInitialisationFinished. Incoming DataManagerEvent messages update the
 * cache and the repository, and post DriverManagerNotifier messages for listeners. clearAll
 * cancels the job and drops the singleton, so the next getOrCreate builds and injects a new
 * instance.
 */
package app.injection5

import accesscontrol.NavigationPermissionsManager
import app.cache.CacheEntry
import app.cache.expiry.DriverRepository
import app.cache.expiry.ExpiryCache
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.driver.manager.DriverApiClient
import app.injection2.AppComponentHolder
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverManager private constructor() : ExpiryCache() {

    @Inject
    lateinit var driversHttpApiService: DriverApiClient

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private var job: Job? = null

    companion object {
        @Volatile
        private var instance: DriverManager? = null

        fun getOrCreate(): DriverManager =
            instance ?: synchronized(this) {
                instance ?: DriverManager().also { instance = it }
            }
    }

    init {
        // Injection runs during construction, so both lateinit fields are set before any method
        // can use them.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * Every cached value is cast, so a non-driver entry in the cache would throw
     * ClassCastException here.
     */
    val drivers: List<DriverModel>
        get() = allValues.map { it as DriverModel }

    /**
     * Cache keys are the id's decimal text, so id 42 is looked up as "42".
     */
    fun getDriverById(id: Long): DriverModel? =
        getByUniqueId(id.toString()) as DriverModel?

    private fun notifyRefreshedSuccess() {
        EventBus.getDefault().post(
            DriverManagerNotifier("notify_driver_manager_refreshed_success")
        )
    }

    private fun handleDriverListLoaded(list: List<DriverModel>) {
        replaceAll(list)
        EventBus.getDefault().post(
            DriverManagerNotifier("notify_driver_data_initialised")
        )
    }

    override fun clearAll() {
        unregister()
        job?.cancel()
        instance = null
    }

    /**
     * Expired keys arrive as strings and are turned into longs for a single batch update call.
     */
    override suspend fun deleteExpired(collection: MutableCollection<String>) {
        driversHttpApiService.updateDriverBatch(toLongIds(collection))
    }

    override fun cancelPending() {
        EventBus.getDefault().post(
            DriverManagerNotifier("update_driver_ui")
        )
    }

    override fun isImmediateInit(): Boolean {
        val permissions = NavigationPermissionsManager.getDriverPermissions()
        // A null permission object counts the same as unreadable: the method returns true and no
        // coroutine is started.
        if (permissions?.isReadable != true) {
            return true
        }

        // Publish the locally stored drivers first, then refresh them from the server.
        job = CoroutineScope(defaultDispatcher).launch {
            var success = false
            val cached = DriverRepository.getInstance().getDrivers()

            // Stored drivers are published only before first initialisation and only if there are
            // any, so an empty store waits for the server.
            if (!isInitialised && cached.isNotEmpty()) {
                handleDriverListLoaded(cached)
                success = true
            }

            try {
                val loaded = driversHttpApiService.loadDrivers()
                DriverRepository.getInstance().saveDrivers(loaded)
                // After the first load, server data is merged and a refresh notice is posted;
                // before it, the list replaces the cache and an initialised notice is posted.
                if (isInitialised) {
                    val copy: ArrayList<CacheEntry> = ArrayList(loaded)
                    putAll(copy)
                    notifyRefreshedSuccess()
                } else {
                    handleDriverListLoaded(loaded)
                }
                success = true
            } catch (e: Exception) {
                // Cancellation is rethrown so clearAll can stop the job; other failures are
                // swallowed, leaving success true only if stored drivers were published.
                if (e is CancellationException) throw e
            }

            onInitialisationFinished(success)
        }
        return false
    }

    override fun createChildren(): List<Initialisable> = ArrayList()

    override fun createInitialisedEvent(): InitialisableEvent =
        InitialisableEvent("driver_manager_initialised", this)

    /**
     * Despite its name, this handler runs on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        when (dataManagerEvent.getMessage()) {
            "data_single_driver_updated_success" -> {
                addOrUpdate(dataManagerEvent.getObject() as DriverModel)
                EventBus.getDefault().post(
                    DriverManagerNotifier(
                        "notify_single_driver_updated_success",
                        dataManagerEvent.getObject()
                    )
                )
                DriverRepository.getInstance().saveDriver(dataManagerEvent.getObject() as DriverModel?)
            }

            "data_driver_manager_refreshed_failure" -> {
                EventBus.getDefault().post(
                    DriverManagerNotifier("notify_driver_manager_refreshed_failure")
                )
            }

            "data_driver_manager_refreshed_success" -> {
                // The same payload is cast to both ArrayList<CacheEntry> and List<DriverModel>, so
                // it must be an ArrayList of DriverModel.
                putAll(dataManagerEvent.getObject() as ArrayList<CacheEntry>)
                notifyRefreshedSuccess()
                DriverRepository.getInstance().saveDrivers(dataManagerEvent.getObject() as List<DriverModel>)
            }

            "data_driver_batch_updated_success" -> {
                putAll(dataManagerEvent.getObject() as ArrayList<CacheEntry>)
                EventBus.getDefault().post(
                    DriverManagerNotifier("notify_driver_batch_updated_success")
                )
                DriverRepository.getInstance().syncDrivers(dataManagerEvent.getObject() as List<DriverModel>?)
                resetSchedule()
            }
        }
    }
}
