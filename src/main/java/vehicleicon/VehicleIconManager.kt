/*
 * Keeps a process-wide store of vehicle icon details and a cache of the bitmaps drawn for them.
 * When asked whether to initialise immediately, it asks the repository for icon details. On a
 * non-null list it replaces the stored details and downloads one bitmap per icon and movement
 * status into bitmapCache on a background coroutine, then reports success and posts an initialised
 * event; a null list reports failure. getIconBitmap later reads that cache and hands out copies.
 * Every access to bitmapCache in this class locks on the map, and release clears it, cancels the
 * load and drops the singleton.
 */
package vehicleicon

import android.graphics.Bitmap
import app.cache.expiry.IdentifiedDataStore
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.config2.ServerConfig
import app.image.AppResourceIds
import app.image.ImageHelper
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import app.ui.extensions.registerEventBus
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import org.greenrobot.eventbus.EventBus
import events.InitialisedEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vehicle.repository.VehicleIconRepository

class VehicleIconManager : IdentifiedDataStore<VehicleIconDetail>() {

    companion object {
        @Volatile
        private var instance: VehicleIconManager? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside the lock stops two threads that both saw null from each creating
         * a manager.
         */
        fun get(): VehicleIconManager {
            return instance ?: synchronized(VehicleIconManager::class.java) {
                instance ?: VehicleIconManager().also { instance = it }
            }
        }

        /**
         * Returns the same singleton as get().
         */
        fun getInstance(): VehicleIconManager = get()
    }

    /**
     * Filled by the injection call in init, so it is set before observeIconDetails can use it.
     */
    @Inject
    lateinit var vehicleIconDetailRepository: VehicleIconRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Holds the coroutine started by the latest fetch callback so that release can cancel it; each
     * new callback replaces it.
     */
    private var job: Job? = null
    /**
     * Holds bitmaps by cache key, and the values stored here are copies made with
     * Bitmap.createBitmap. Loading runs on background threads, so every read and write is wrapped
     * in synchronized(bitmapCache).
     */
    val bitmapCache = hashMapOf<String, Bitmap?>()

    /** The icons held, as the icon pickers list them. */
    val icons: List<VehicleIconDetail> get() = ArrayList(getAllValues())

    /**
     * Uses the same name as the InitialisedEvent that is posted after loading succeeds.
     */
    override fun createInitialisedEvent(): InitialisableEvent {
        return InitialisableEvent("vehicle_icon_manager_initialised", this)
    }


    /**
     * Starts the icon fetch as a side effect on every call and returns false; success or failure
     * is reported later through onInitialisationFinished.
     */
    override fun isImmediateInit(): Boolean {
        observeIconDetails()
        return false
    }

    /**
     * No child initialisables depend on this store.
     */
    override fun createChildren(): List<Initialisable> {
        return emptyList()
    }

    /**
     * Runs after job and bitmapCache are initialised, and injection here supplies the repository
     * and dispatcher that the loading code needs.
     */
    init {
        registerEventBus()
        AppComponentHolder.get().commonComponent.inject(this)
    }

    /**
     * Clearing instance means the next get() builds a fresh manager, which registers on the event
     * bus and injects again.
     */
    override fun release() {
        unregister()
        synchronized(bitmapCache) { bitmapCache.clear() }
        job?.cancel()
        instance = null
    }

    private fun observeIconDetails() {
        vehicleIconDetailRepository.fetchVehicleIcons { vehicleIconDetails ->
            job = CoroutineScope(Dispatchers.Default).launch {
                // A null list finishes initialisation as unsuccessful, and the initialised event is
                // not posted.
                vehicleIconDetails?.let {
                    // coroutineScope in prepareIcons waits for its async child, so the details are
                    // already replaced and the bitmaps loaded when the Deferred is returned.
                    // Success is reported only after that.
                    val deferred = prepareIcons(vehicleIconDetails)
                    deferred.await()
                    onInitialisationFinished(true)
                    EventBus.getDefault().post(InitialisedEvent("vehicle_icon_manager_initialised"))
                } ?: onInitialisationFinished(false)
            }
        }
    }

    private suspend fun prepareIcons(vehicleIconDetails: List<VehicleIconDetail?>): Deferred<Unit> =
        coroutineScope {
            async {
                // A copy is stored and iterated, so later changes to the callback's list reach
                // neither.
                val copyVehicleIcon = ArrayList(vehicleIconDetails)
                replaceAll(copyVehicleIcon)
                loadIcons(copyVehicleIcon)
            }
        }

    /**
     * A custom icon gets one bitmap under iconKind_vehicleIconId; for example, kind car and id 42
     * give car_42. A built-in icon gets seven bitmaps: its plain URL under iconKind, statuses 3,
     * 1, 6, 10 and 11 under keys from the vehicle_icon_cache_key format, and status 8 under
     * iconKind followed by 8, as in truck8. Icons load one after another, and null entries are
     * skipped.
     */
    private suspend fun loadIcons(value: ArrayList<VehicleIconDetail?>) {
        withContext(defaultDispatcher) {
            for (icon in value) {
                icon?.let {
                    if (it.isCustom) {
                        /**
                         * Custom icons are stored in the map under the key iconKind_vehicleIconId,
                         * so that icons sharing a vehicleIconId do not overwrite each other.
                         */
                        val cacheKey = "${it.iconKind}_${it.vehicleIconId}"
                        loadBitmap(it, movementStatusCode = -1, cacheKey)
                    } else {
                        // Code -1 matches no status branch in loadBitmap, so this stores the image
                        // from the icon's own serviceUrl under the bare iconKind.
                        it.iconKind?.let { it1 -> loadBitmap(it, movementStatusCode = -1, cacheKey = it1) }
                        /**
                         *  movementStatusCode = 3 running
                         *  movementStatusCode = 1 stopped
                         *  movementStatusCode = 6 non reporting
                         *  movementStatusCode = 10 idle
                         *  movementStatusCode = 11 low gps signal
                         *  default
                         */

                        loadBitmap(
                            it, movementStatusCode = 3, cacheKey = String.format(
                                getAppString(AppResourceIds.vehicle_icon_cache_key),
                                it.iconKind,
                                3
                            )
                        )
                        loadBitmap(
                            it, movementStatusCode = 1, cacheKey = String.format(
                                getAppString(AppResourceIds.vehicle_icon_cache_key),
                                it.iconKind,
                                1
                            )
                        )
                        loadBitmap(
                            it, movementStatusCode = 6, cacheKey = String.format(
                                getAppString(AppResourceIds.vehicle_icon_cache_key),
                                it.iconKind,
                                6
                            )
                        )
                        loadBitmap(
                            it, movementStatusCode = 10, cacheKey = String.format(
                                getAppString(AppResourceIds.vehicle_icon_cache_key),
                                it.iconKind,
                                10
                            )
                        )
                        loadBitmap(
                            it, movementStatusCode = 11, cacheKey = String.format(
                                getAppString(AppResourceIds.vehicle_icon_cache_key),
                                it.iconKind,
                                11
                            )
                        )
                        /**
                         * Code 8 loads the default movement status icon
                         */
                        loadBitmap(it, movementStatusCode = 8, cacheKey = it.iconKind + 8)
                    }
                }
            }
        }
    }

    /**
     * Resolves the URL for one icon and status, downloads it and stores a copy under cacheKey.
     * Nothing is stored when no URL is found or the download gives null.
     */
    private suspend fun loadBitmap(
        vehicleIconDetail: VehicleIconDetail,
        movementStatusCode: Int? = -1,
        cacheKey: String,
    ) {
        (withContext(Dispatchers.Default) {
            var iconUrl: String? = null
            vehicleIconDetail.let {
                if (it.isCustom) {
                    iconUrl = it.serviceUrl
                } else {
                    // Scans every stored detail, sorted by iconKind, for ones sharing this
                    // serviceUrl. Each match overwrites iconUrl, so the last match in sort order
                    // decides, and with no match iconUrl stays null.
                    val sortedIcons = getSortedIcons()
                    for (icons in sortedIcons) {
                        if (icons?.serviceUrl == it.serviceUrl) {
                            // A null or -1 code, or any other unlisted value, falls to else and
                            // uses the plain serviceUrl.
                            when (movementStatusCode) {
                                3 ->
                                    iconUrl = icons?.movementStatusIcon?.running

                                1 ->
                                    iconUrl = icons?.movementStatusIcon?.stopped

                                6 ->
                                    iconUrl =
                                        icons?.movementStatusIcon?.deviceOffline

                                10 ->
                                    iconUrl = icons?.movementStatusIcon?.idle

                                11 ->
                                    iconUrl = icons?.movementStatusIcon?.lowGps

                                8 ->
                                    iconUrl = icons?.movementStatusIcon?.default

                                else -> iconUrl = icons?.serviceUrl
                            }
                        }
                    }
                }
            }
            iconUrl?.let {
                // Built-in icon paths are joined to the server origin, while custom service URLs
                // are used as given.
                val loadUrl =
                    if (vehicleIconDetail.isCustom) it else ServerConfig.getInstance().endpointOrigin + it
                ImageHelper.loadBitmap(loadUrl)
            }
                ?.let {
                    // The lock keeps this put from racing with reads in getIconBitmap and with the
                    // clear in release; the previous value it returns is discarded.
                    return@withContext synchronized(bitmapCache) {
                        bitmapCache.put(cacheKey, Bitmap.createBitmap(it))
                    }
                }
            return@withContext null
        })
    }

    /**
     * Returns a non-mutable copy in the cached bitmap's config, so callers cannot alter or recycle
     * the shared one. It returns null when the key is missing or the bitmap has no config. Custom
     * icons are looked up with the vehicle_icon_custom format, and the rest with
     * vehicle_icon_cache_key and the status code.
     */
    fun getIconBitmap(vehicleIconDetail: VehicleIconDetail, movementStatusCode: Int?): Bitmap? {
        val cacheKey = if (vehicleIconDetail.isCustom) {
            String.format(
                getAppString(AppResourceIds.vehicle_icon_custom),
                vehicleIconDetail.iconKind,
                vehicleIconDetail.vehicleIconId
            )
        } else {
            String.format(
                getAppString(AppResourceIds.vehicle_icon_cache_key),
                vehicleIconDetail.iconKind, movementStatusCode
            )
        }
        synchronized(bitmapCache) { bitmapCache[cacheKey] }?.let {
            it.config?.let { config ->
                return it.copy(config, false)
            }
        }
        return null
    }

    class IconKindComparator : Comparator<VehicleIconDetail?> {
        override fun compare(o1: VehicleIconDetail?, o2: VehicleIconDetail?): Int {
            // compareValues orders a null iconKind, or a null detail, before any non-null kind.
            return compareValues(o1?.iconKind, o2?.iconKind)
        }

    }

    /**
     * Builds a new list on each call, so callers may change it without touching the store.
     */
    fun getSortedIcons(): java.util.ArrayList<VehicleIconDetail?> {
        return ArrayList<VehicleIconDetail?>(getAllValues().sortedWith(IconKindComparator()))
    }


}
