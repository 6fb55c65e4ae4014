package user.restriction

import org.greenrobot.eventbus.EventBus
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.dashboard.DashboardViewModel
import app.injection2.AppComponentHolder
import app.storage.PrefsStore
import app.ui.extensions.toMillisLong
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cached manager for user restriction data, exposed as an eagerly created singleton.
 */
class UserRestrictionManager : Initialisable() {

    /**
     * instance is reset to null in reset(), but readyInstance below keeps whatever object it
     * captured.
     */
    companion object {
        private var instance: UserRestrictionManager? = null

        /**
         * Computed once when the companion is initialised, so the manager exists from first use of
         * the class. getInstance() always returns this object, whatever instance holds later.
         */
        private val readyInstance: UserRestrictionManager =
            instance ?: synchronized(UserRestrictionManager::class.java) {
                instance ?: UserRestrictionManager().also { instance = it }
            }

        fun getInstance(): UserRestrictionManager = readyInstance
    }

    // --- Injected dependencies ---
    lateinit var sharedPref: dagger.Lazy<PrefsStore>
    lateinit var dashboardHttpService: DashboardViewModel
    lateinit var defaultDispatcher: CoroutineDispatcher

    // --- Internal state ---
    private var restrictionResponse: UserRestrictionResponseModel? = null
    private var syncJob: Job? = null

    private val pollIntervalMillis: Long = 50 * 1000L                  // 50 seconds
    private val maxCacheAgeMillis: Long = 30 * 60 * 1000L              // 30 minutes

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /**
     * Checks if the cached data is stale based on the server-provided TTL.
     */
    private fun isStale(): Boolean {
        val prefs = sharedPref.get()
        // Reads the persisted copy rather than restrictionResponse, so staleness follows what
        // saveRestrictionResponse last stored. A value that cannot be parsed counts as no data.
        val json = prefs.getStringValue("user_restriction_access_control", "")
        val restrictionResponse: UserRestrictionResponseModel? = try {
            prefs.gson.fromJson(json, UserRestrictionResponseModel::class.java)
        } catch (e: Exception) {
            null
        }
        val ttlMillis = restrictionResponse?.accessSchedule?.timeToRefreshInSec?.toMillisLong() ?: maxCacheAgeMillis
        // The effective TTL is the smaller of the server TTL and 30 minutes. A missing timestamp
        // counts as 0, so no cache is always stale. Example: a 600 s TTL gives 600000 ms, so data
        // received 11 minutes (660000 ms) ago is stale. A 3600 s TTL is capped at 1800000 ms.
        return System.currentTimeMillis() - (restrictionResponse?.lastDataReceivedTs ?: 0L) > minOf(ttlMillis, maxCacheAgeMillis)
    }

    /**
     * Saves a server response and updates the lastDataReceivedTs timestamp.
     */
    fun saveRestrictionResponse(response: UserRestrictionResponseModel?) {
        // A null response is ignored and the previous cache stays.
        if (response != null) {
            // Stamped here so isStale measures age from receipt, not from any server time.
            response.lastDataReceivedTs = System.currentTimeMillis()
            sharedPref.get().putObject(response, "user_restriction_access_control")
            restrictionResponse = response
        }
    }

    override fun isImmediateInit(): Boolean {
        val prefs = sharedPref.get()
        val json = prefs.getStringValue("user_restriction_access_control", "")
        val cachedResponse : UserRestrictionResponseModel? = try
        {
            prefs.gson.fromJson(json, UserRestrictionResponseModel::class.java)
        } catch (e: Exception) {
          null
        }
        val isCachedDataAvailable = cachedResponse != null

        // Always start the sync loop, regardless of cache availability
        syncJob = CoroutineScope(defaultDispatcher).launch {
            var keepPolling = true
            while (keepPolling) {
                // A start takes an answer at once: until then this process holds none, and the app
                // runs unrestricted.
                if (restrictionResponse == null || isStale()) {
                    val wasRestricted = restrictionResponse?.accessSchedule?.isAccessible == false
                    dashboardHttpService.fetchUserRestriction {
                        // With a cache, isImmediateInit already reported ready, so only the
                        // no-cache path completes initialisation here, on the first response.
                        if (!isCachedDataAvailable && !isInitialised()) {
                            onInitialisationFinished(true)
                        }

                        // Without an access schedule there is nothing left to poll for
                        if (restrictionResponse?.accessSchedule == null) {
                            // Stopping here means no further fetches until isImmediateInit runs
                            // again.
                            syncJob?.cancel()
                            keepPolling = false
                        }
                        // The event carries whether access is now denied, as BaseActivity reads it;
                        // false when there is no schedule. No event while that stays as this process
                        // held it before the answer (a restart holds nothing, so a closed account is
                        // announced again).
                        val isRestricted = restrictionResponse?.accessSchedule?.isAccessible == false
                        if (isRestricted == wasRestricted) {
                            return@fetchUserRestriction
                        }
                        EventBus.getDefault()
                                .postSticky(MessageEvent("user_restriction_access", isRestricted))
                    }
                }
                // Cancelling syncJob ends the loop at this suspension point.
                delay(pollIntervalMillis)
            }
        }

        // Ready immediately when cached data exists.
        // If no cache, the sync loop will set onInitialisationFinished(true) on first API response.
        return isCachedDataAvailable
    }

    override fun createChildren(): List<Initialisable?>? = ArrayList()

    override fun createInitialisedEvent(): InitialisableEvent {
        return InitialisableEvent("user_restriction_manager_initialised", this)
    }

    /**
     * Resets everything — cancels the sync loop and clears the cached instance.
     */
    fun reset() {
        // Marks the manager uninitialised before the loop is stopped and the cache is dropped.
        onInitialisationFinished(false)
        syncJob?.cancel()
        syncJob = null
        restrictionResponse = null
        instance = null
    }
}
