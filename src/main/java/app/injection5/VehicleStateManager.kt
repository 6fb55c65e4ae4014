/*
 * Keeps an in-memory store of VehicleState entries that is filled in the background and announced
 * over EventBus. When initialisation is requested, isImmediateInit starts a coroutine and returns
 * at once. The coroutine publishes saved entries from DriverRepository if nothing is loaded yet,
 * then fetches fresh states from stateRepo and saves them back. It then either merges them and
 * posts a refresh notice, or publishes them as the initial state. One shared instance comes from
 * getOrCreate, and release cancels the job and clears that instance.
 */
package app.injection5

import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.cache.expiry.DriverRepository
import app.cache.expiry.IdentifiedDataStore
import app.cache.expiry.InitialisableEvent
import app.cache.expiry.Initialisable as Persistable
import app.injection2.AppComponentHolder
import com.ixlevio.initlializer.notify.StateManagerNotifier
import com.ixlevio.vehicle1.model.VehicleState
import vehicle.repository.VehicleStateRepository

class VehicleStateManager : IdentifiedDataStore<VehicleState>() {

    /**
     * Both lateinit fields are set by the injection in the init block; reading one before that
     * throws.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var stateRepo: VehicleStateRepository
    private var job: Job? = null

    /**
     * Replaces the whole store with the list, then posts the initialised notice so listeners see
     * the first data set.
     */
    private fun publishInitialState(list: List<VehicleState>?){
        replaceAll(list);
        EventBus.getDefault().post(StateManagerNotifier("notify_state_manager_initialised"))
    }

    public override fun createChildren(): List<Persistable> {
        return ArrayList<Persistable>()
    }

    override fun isImmediateInit(): Boolean {
        // Returning false means the result arrives later through onInitialisationFinished, called
        // at the end of this coroutine.
        job = CoroutineScope(defaultDispatcher).launch{
            var syncCompleted = false
            val savedDrivers = DriverRepository.getInstance().getSavedDrivers()
            // Saved entries are shown before the network call only when the store is empty and the
            // saved list has items.
            if (!isInitialised() && savedDrivers!!.isNotEmpty()) {
                publishInitialState(savedDrivers)
                syncCompleted = true
            }
            try {
                val secondaryResponse = stateRepo.fetchVehicleStates()
                // Any response whose success is not true becomes an empty list, which is still
                // saved and published; for example, success = null gives emptyList().
                val result = if (secondaryResponse.success == true) secondaryResponse else null
                val listOfLatestDrivers = result?.data ?: emptyList()
                DriverRepository.getInstance().updateDrivers(listOfLatestDrivers)
                if (isInitialised()) {
                    // Published from here when we need to update data after initialising.
                    putAll(ArrayList(listOfLatestDrivers))
                    EventBus.getDefault().post(StateManagerNotifier("notify_state_manager_refreshed"))
                } else{
                    publishInitialState(listOfLatestDrivers)
                }
                syncCompleted = true
            } catch (e: Exception) {
                // a failed refresh keeps whatever was loaded from the saved states
            }
            // This is false only when no saved entries were published and the fetch threw.
            onInitialisationFinished(syncCompleted)
        }
        return false;
    }

    override fun createInitialisedEvent(): InitialisableEvent {
        return InitialisableEvent("state_data_manager_initialised", this)
    }

    /**
     * Cancelling stops a fetch still running, and clearing the instance makes the next getOrCreate
     * build a new manager.
     */
    override fun release() {
        unregister()
        job?.let {
            it.cancel()
        }
        instance = null
    }

    val vehicleSnapshot: List<VehicleState>
        get() = ArrayList(allValues)

    fun getVehicleStateById(id: Int): VehicleState? {
        // Numeric ids are looked up by their decimal text, so 42 becomes "42".
        return getVehicleStateByUniqueId(id.toString())
    }

    fun getVehicleStateByUniqueId(uniqueId: String): VehicleState? {
        return getByUniqueId(uniqueId) as VehicleState?
    }

    companion object{
        @Volatile
        private var instance: VehicleStateManager? = null

        /**
         * The first read skips the lock once an instance exists; the second check inside the lock
         * stops two threads from each creating a manager.
         */
        fun getOrCreate(): VehicleStateManager {
            val current = instance
            if (current != null) {
                return current
            }
            synchronized(
                VehicleStateManager::class.java
            ) {
                var created = instance
                if (created == null) {
                    created = VehicleStateManager()
                    instance = created
                }
                return created
            }
        }
    }

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }
}
