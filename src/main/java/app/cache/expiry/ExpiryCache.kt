package app.cache.expiry

import android.text.TextUtils
import androidx.annotation.CallSuper
import app.cache.CacheEntry
import app.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

/**
 * A cache which has scheduled background cleaning of expired items.
 *
 * The cleaning is triggered whenever an item is accessed using one of the getX methods.
 *
 * The cleaning is done in following steps:
 *      1) When a getX method is used to access an object, an event is generated which is handled by this class
 *      2) Upon handling such an event, the object unique ID is added to a collection called pendingIds if it has expired
 *      3) A coroutine is launched which, after a delay depending on the cache size, handles the pending items in batches.
 *      4) The coroutine picks existing items from pendingIds and checks if they are expired. Expired ones are deleted.
 */
abstract class ExpiryCache : IdentifiedDataStore<CacheEntry>() {
    /**
     * The class name tags every event this cache posts, so other cache subclasses ignore each
     * other's events. Two instances of the same subclass share the name and react to each other's
     * events.
     */
    private val ownerName: String = javaClass.name
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private val pendingIds: MutableList<String> = Collections.synchronizedList(mutableListOf())
    @Volatile
    private var expiryScheduled = false

    init {
        CacheManager.instance.add(this)
    }

    /**
     * The expiry check is only posted before the read. The read does not wait for it and can still
     * return an entry that has expired.
     */
    override fun getByUniqueId(uniqueId: String): CacheEntry? {
        postExpiryCheck(uniqueId)
        return super.getByUniqueId(uniqueId)
    }

    protected open fun postExpiryCheck(objectUniqueId: String?) {
        EventBus.getDefault().post(ObjectEvent(ownerName, objectUniqueId))
    }

    /**
     * In BACKGROUND mode, an event posted from the main thread is handled on a background thread,
     * so the freshness lookup stays off the caller's thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReminderEventReceived(expiryCheckEvent: ObjectEvent) {
        if (ownerName == expiryCheckEvent.message) {
            scheduleExpiry(expiryCheckEvent.`object` as String?)
        }
    }

    /**
     * Synchronized so that the duplicate check and the add cannot interleave between handlers.
     * Null or empty ids are ignored.
     */
    @Synchronized
    private fun scheduleExpiry(uniqueId: String?) {
        if (TextUtils.isEmpty(uniqueId)) {
            return
        }
        if (!isFresh(uniqueId) && !pendingIds.contains(uniqueId)) {
            pendingIds.add(uniqueId!!)
        }
        if (!expiryScheduled) {
            scope.launch { removeExpired() }
        }
    }

    private suspend fun removeExpired() {
        val nonExpired = mutableSetOf<String>()
        val expired = mutableSetOf<String>()

        // A synchronizedList must be locked by hand while iterating. The scan stops once
        // batchSize() expired ids have been collected.
        synchronized(pendingIds) {
            for (pendingId in pendingIds) {
                if (!scope.isActive) break

                pendingId?.let {
                    if (isFresh(it)) {
                        nonExpired.add(it)
                    } else {
                        expired.add(it)
                    }
                }
                if (expired.size >= batchSize()) break
            }
        }

        if (!scope.isActive) return

        // When nothing has expired, only fresh ids are dropped and expiryScheduled stays
        // unchanged.
        if (expired.isEmpty()) {
            pendingIds.removeAll(nonExpired)
            return
        }

        // Once set, later scheduleExpiry calls launch no new pass until resetSchedule() clears the
        // flag.
        expiryScheduled = true
        delay(batchDelay())
        deleteExpired(expired)
        // Only ids found fresh are dropped from pendingIds here.
        pendingIds.removeAll(nonExpired)
    }

    private fun batchSize(): Int {
        val size = getAllValues().size
        return when (size) {
            in 0 until 200 -> {
                20
            }
            in 200 until 800 -> {
                30
            }
            in 800 until 2000 -> {
                40
            }
            else -> {
                50
            }
        }
    }

    private fun batchDelay(): Long {
        val size = getAllValues().size

        return when (size) {
            in 0 until 100 -> {
                0L
            }
            in 100..200 -> {
                500L
            }
            in 201..800 -> {
                1500L
            }
            in 801 until 2000 -> {
                2000L
            }
            else -> {
                3000L
            }
        }
    }

    private fun isFresh(uniqueId: String?): Boolean {
        // Uses super to avoid posting another expiry event. A missing entry counts as fresh, so it
        // is never queued. An entry whose expiry time equals now is still fresh.
        val dataObject = if (uniqueId == null) null else super.getByUniqueId(uniqueId)
        if (dataObject != null) {
            val time = System.currentTimeMillis()
            return time <= dataObject.dataExpiryTime
        }
        return true
    }

    protected abstract fun cancelPending()

    /**
     * Deletes the entries with the given expired unique IDs.
     */
    protected abstract suspend fun deleteExpired(uniqueIds: MutableCollection<String>)

    protected fun toLongIds(objectUniqueIds: MutableCollection<String>): List<Long> {
        // Ids that do not parse are dropped, so "12" and "x" give [12].
        return objectUniqueIds.mapNotNull {
            try {
                it.toLong()
            } catch (e: Exception) {
                null
            }
        }
    }

    @Synchronized
    protected fun resetSchedule() {
        // Clearing the flag lets the launched pass and later scheduleExpiry calls start new
        // passes.
        cancelPending()
        expiryScheduled = false
        scope.launch {
            removeExpired()
        }
    }

    override fun addOrUpdate(dataObject: CacheEntry) {
        super.addOrUpdate(dataObject)
        refreshExpiry(dataObject)
    }

    override fun putAll(dataObjects: MutableCollection<CacheEntry>) {
        super.putAll(dataObjects)
        refreshExpiryAll(dataObjects)
    }

    /** Drops this cache's data; CacheManager calls it when the server endpoint changes. */
    open fun onCleared() {
        clearAll()
    }

    @CallSuper
    open fun clearAll() {
        // After cancel, nothing launched in this scope runs, so expiry stops for this instance.
        scope.cancel()
        pendingIds.clear()
        getAllValues().clear()
    }

    private fun refreshExpiry(dataObject: CacheEntry?) {
        dataObject?.dataExpiryTime = computeExpiryTime(dataObject)
    }

    private fun refreshExpiryAll(dataObjects: MutableCollection<CacheEntry>?) {
        dataObjects?.let { list ->
            list.forEach { dataObject ->
                refreshExpiry(dataObject)
            }
        }
    }

    private fun computeExpiryTime(dataObject: CacheEntry?): Long {
        // Expiry is now plus the entry's duration, so 60000 gives one minute from the store call.
        // A null entry gets now.
        return System.currentTimeMillis() + (dataObject?.expiryDuration ?: 0L)
    }
}
