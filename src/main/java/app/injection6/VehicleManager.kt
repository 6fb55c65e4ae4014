/*
 * Keeps one shared, in-memory view of the vehicle table and refreshes it from the server. A
 * refresh runs fetchVehicleStatusCounts, then saveVehicleStatusCounts, fetchExpiringVehicles,
 * markExpiringVehicles and finally onVehiclesLoaded, which rebuilds the summary maps and posts
 * EventBus notices. Batch, location and single-vehicle updates write rows through the DAO first
 * and then patch vehicleDataMap and movementStatusMap through updateCachedVehicle. Most work runs
 * in a fresh CoroutineScope on the injected ioDispatcher. Those coroutines are not tied to a
 * lifecycle, so only fetchJob and updateJob can be cancelled.
 */
package app.injection6

import app.storage.PrefsStore
import app.db.DaoProvider
import app.network.ApiResult
import app.network.ErrorParser
import app.injection2.AppComponentHolder
import retrofit2.Call
import app.cache.expiry.ExpiryCache
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.injection5.VehicleSensorManager
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.ExpiringVehiclesListResponse
import com.ixlevio.landing.vehiclefragment.model.InitVehicleDataModel
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDetails
import com.ixlevio.landing.vehiclefragment.model.VehicleFilterNameModel
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import com.ixlevio.landing.vehiclefragment.model.VehicleStatusCount
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.devices2.MotionStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.MapMarkerHelper
import app.util.ToastUtils
import vehicles.live.VehicleSocketRepository

/**
 * The overrides below are ExpiryCache hooks; the first successful load reports completion through
 * onInitialisationFinished(true).
 */
class VehicleManager : ExpiryCache() {
    /**
     * Holds only the most recent refresh coroutine, because isImmediateInit and reloadVehicles
     * both overwrite it. onCleared can therefore cancel only the latest one.
     */
    private var fetchJob: Job? = null
    /**
     * The Retrofit call from the last setVehicleModelFilter, kept so onCleared can cancel it.
     */
    private var updateJob: Call<*>? = null
    private var filterName: VehicleFilterNameModel? = null
    /**
     * The DAO is taken once, when the singleton is built, and used for every query here.
     */
    private val vehiclesDao = DaoProvider.INSTANCE.vehiclesDao

    /**
     * Maps a vehicle id to its last known movement status. Entries are added or replaced by
     * loadVehicleDataMap and updateCachedVehicle.
     */
    private var movementStatusMap = HashMap<Long, VehicleMovementStatus>()

    /**
     * Keyed by vehicle number, which may be null. loadVehicleNumberMap fills it from the stored
     * rows.
     */
    private var vehicleNumberMap: HashMap<String?, VehicleDataModel?>? = HashMap()

    /**
     * Per-id summary rows that the count and predicate methods read instead of querying the
     * database. loadVehicleDataMap rebuilds it; updateCachedVehicle patches existing entries.
     */
    private var vehicleDataMap: HashMap<Long, InitVehicleDataModel?>? = HashMap()

    /** Held while the details batch or a sensor update reads stored rows and writes them back. */
    private val rowLock = Mutex()

    /**
     * This field and the injected ones below are set by the inject call in init, so they are ready
     * before any method runs.
     */
    @Inject
    lateinit var vehiclesRepository: VehicleSocketRepository

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    /**
     * Lazy, so the prefs store is resolved on the first get() rather than at injection.
     */
    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    fun getFilterName(): VehicleFilterNameModel? {
        return filterName
    }

    fun setFilterName(filterName: VehicleFilterNameModel?) {
        this.filterName = filterName
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter the cache itself.
     */
    fun getVehicleNumberMap(): HashMap<String?, VehicleDataModel?>? {
        return vehicleNumberMap
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter the cache itself.
     */
    fun getVehicleDataMap(): HashMap<Long, InitVehicleDataModel?>? {
        return vehicleDataMap
    }

    companion object {
        @Volatile
        private var instance: VehicleManager? = null

        fun getInstance(): VehicleManager {
            return instance ?: synchronized(VehicleManager::class.java) {
                instance ?: VehicleManager().also {
                    instance = it
                }
            }
        }
    }

    init {
        // Injection must run in init, because isImmediateInit uses ioDispatcher and
        // vehiclesRepository. Reading a lateinit field before this point throws
        // UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    /**
     * Cancels the pending sensor-details call, clears the base cache, cancels the refresh
     * coroutine, then drops the singleton so getInstance creates a new one.
     */
    override fun onCleared() {
        super.onCleared()
        updateJob?.cancel()
        clearAll()
        fetchJob?.cancel()
        filterName = null
        instance = null
    }

    /**
     * Returns false because initialisation finishes later, when onVehiclesLoaded calls
     * onInitialisationFinished(true). Stored vehicles are loaded first if any exist. The network refresh
     * then runs either way and ends in fetchExpiringVehicles and another onVehiclesLoaded.
     */
    override fun isImmediateInit(): Boolean {
        // The stored-rows branch lets screens show cached vehicles before the network replies. The
        // isInitialised check skips that branch when a load has already finished.
        fetchJob = CoroutineScope(ioDispatcher).launch {
            val vehicleData = vehiclesDao.anyVehicleExist()
            if (!isInitialised() && vehicleData != null) {
                onVehiclesLoaded()
            }
            fetchVehicleStatusCounts()
        }
        return false
    }

    override fun createChildren(): MutableList<Initialisable> {
        return ArrayList()
    }

    override suspend fun deleteExpired(uniqueIds: MutableCollection<String>) {
    }

    override fun createInitialisedEvent(): InitialisableEvent {
        return InitialisableEvent("vehicle_manager_initialised", this)
    }

    override fun cancelPending() {
        // Posts the UI update notice only; fetchJob and updateJob are left running.
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    /** Fetches the fleet from the server again (the home's pull to refresh). */
    fun reloadVehicles() {
        // Runs the same network chain as isImmediateInit but skips the stored-rows step. Listeners
        // learn the result through onVehiclesLoaded.
        fetchJob = CoroutineScope(ioDispatcher).launch { fetchVehicleStatusCounts() }
    }

    fun getSensorData(vehicleId: Long): Deferred<List<SensorData>?> {
        // Reads the full stored row on each call. The result is null when the row or its sensor
        // list is missing.
        return CoroutineScope(ioDispatcher).async {
            getVehicleDataById(vehicleId).await()?.sensorDataList
        }
    }

    fun getMovementStatusFor(vehicleId: Long?): VehicleMovementStatus? {
        // Null until a load or an update has recorded this id. A null id finds nothing, because
        // HashMap allows null lookups.
        return movementStatusMap[vehicleId]
    }

    fun getVehicleNumber(vehicleId: Long?): String? {
        // Reads the in-memory summary, not the database, so it returns null before the first load.
        return vehicleDataMap?.get(vehicleId)?.vehicleNumber
    }

    fun getVehicleNumber2(vehicleId: Long?): String? = getVehicleNumber(vehicleId)

    /**
     * False both when the map is null and when it is empty.
     */
    fun hasVehicles(): Boolean = !vehicleDataMap.isNullOrEmpty()

    fun setVehicleModelFilter(
        list: List<VehicleDataModel?>?
    ) {
        if (list != null) {
            // Null models and null ids are dropped before the ids are sent.
            updateJob = vehiclesRepository.fetchVehiclesByIds(list.mapNotNull { it?.id })

            // A sensor update is requested only when the call is not cancelled. A null job requests
            // nothing.
            if (updateJob?.isCanceled == false) {
                // The sensor request uses each model's uniqueId, not its numeric id.
                VehicleSensorManager.instance().requestSensorsUpdate(list.mapNotNull { it?.uniqueId })
            }
        }
    }

    fun getExpiredAndExpiringCounts(): Pair<Int, Int> {
        // Both values are written by saveExpiryCounts and read as 0 before the first load.
        val expiredCount = sharedPref.get().getInt("expired_vehicles", 0)
        val expiringCount = sharedPref.get().getInt("expiring_vehicles", 0)
        return Pair(expiredCount, expiringCount)
    }

    fun countExpiredVehicles(): Deferred<Int> {
        // Counts from the in-memory summary, so the result reflects the last map load or patch,
        // not the current table. Null entries and a null isExpired are not counted.
        return CoroutineScope(ioDispatcher).async {
            var expiredVehicleCount = 0
            vehicleDataMap?.values?.forEach { vehicleData ->
                if (vehicleData?.isExpired == true) {
                    expiredVehicleCount++
                }
            }
            expiredVehicleCount
        }
    }

    suspend fun areAllVehiclesExpired(): Deferred<Boolean> {
        return CoroutineScope(ioDispatcher).async {
            // A null map gives false. An empty map gives true, because 0 equals 0 expired. With 3
            // vehicles of which 3 are expired the result is true; with 2 of 3 expired it is false.
            val vehicles = vehicleDataMap ?: return@async false
            val vehicleCount = vehicles.size
            vehicleCount == countExpiredVehicles().await()
        }
    }

    // True when the vehicle is unknown, expired or has no GPS installed
    fun isVehicleInactive(vehicleId: Long?): Deferred<Boolean> {
        // A null id yields false even though no vehicle matches it. For a known id, a null hasGps
        // does not count as inactive, because only an explicit false matches.
        return CoroutineScope(ioDispatcher).async {
            vehicleId != null && (
                vehicleDataMap?.get(vehicleId) == null ||
                    vehicleDataMap?.get(vehicleId)?.isExpired == true ||
                    vehicleDataMap?.get(vehicleId)?.hasGps == false
                )
        }
    }

    fun hasGpsVehicle(): Boolean {
        // A null map ends the method with false before the loop.
        for (vehicleData in vehicleDataMap?.values ?: return false) {
            if (vehicleData?.hasGps == true) {
                return true
            }
        }
        return false
    }

    fun countGpsVehicles(): Int {
        var vehicleCount = 0
        // A null map gives 0. Null entries and a null hasGps are not counted.
        for (vehicleData in vehicleDataMap?.values ?: return 0) {
            if (vehicleData?.hasGps == true) {
                vehicleCount++
            }
        }
        return vehicleCount
    }

    fun clearVehicleNumberMap() {
        vehicleNumberMap?.clear()
    }

    fun loadVehicleNumberMap() {
        // The map is cleared first and refilled only after the query returns, so readers in
        // between see an empty map. If two rows share a number, the later row replaces the earlier
        // one.
        CoroutineScope(ioDispatcher).launch {
            clearVehicleNumberMap()
            getAllVehiclesAsync().await().forEach { vehicleData ->
                getVehicleNumberMap()?.put(vehicleData?.number, vehicleData)
            }
        }
    }

    /**
     * This and the following Async helpers each start a new coroutine on ioDispatcher and return
     * its Deferred, so callers must await to get the DAO result.
     */
    fun getVehicleNumberListAsync() = CoroutineScope(ioDispatcher).async {
        vehiclesDao.getVehicleNumberList()
    }

    fun getNonGpsVehicleListAsync() = CoroutineScope(ioDispatcher).async {
        vehiclesDao.getNonGpsVehicleList()
    }

    fun getActiveGpsVehicleListAsync() = CoroutineScope(ioDispatcher).async {
        vehiclesDao.getActiveGpsVehicleList()
    }

    fun getUnexpiredVehicleListAsync() = CoroutineScope(ioDispatcher).async {
        vehiclesDao.getUnexpiredVehicleList()
    }

    fun getAllVehiclesAsync() = CoroutineScope(ioDispatcher).async {
        vehiclesDao.getListOfAllVehicle()
    }

    fun getVehiclesByMovementStatusAsync(movementStatus: Int) = CoroutineScope(ioDispatcher).async {
        vehiclesDao.getFilteredVehiclesByMovementStatus(movementStatus)
    }

    /** Vehicles whose subscription has expired: their renewal invoice is pending. */
    fun getPendingInvoiceVehiclesAsync() = CoroutineScope(ioDispatcher).async {
        // Loads every row and filters in memory. A null isExpired is excluded.
        vehiclesDao.getListOfAllVehicle().filter { it.isExpired == true }
    }

    /** Vehicles whose subscription is about to expire: each gets a renewal invoice. */
    fun getInvoiceCountAsync() = CoroutineScope(ioDispatcher).async {
        // The DAO's count is widened to Long for callers.
        vehiclesDao.getExpiringVehiclesCount().toLong()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        val message = dataManagerEvent.message
        if (message == "data_vehicle_batch_updated_success") {
            // rowLock spans the read of the stored rows through the insert, so updateSensorData
            // cannot write a sensor list between them and then have it overwritten. Addresses are
            // resolved before the insert so the stored rows carry them. The database is written
            // before the cache, and listeners are notified last.
            CoroutineScope(ioDispatcher).launch { rowLock.withLock {
                // Each element is cast to Vehicle, and any other type throws inside the coroutine.
                // Vehicles with no stored row are dropped by mapNotNull. A payload that is not a
                // List becomes an empty list, and the notices are still posted.
                val vehicles = (dataManagerEvent.`object` as? List<*>)
                    ?.mapNotNull { fetchVehicleInfo(it as Vehicle) }
                    ?: ArrayList()
                resolveAddresses(vehicles)
                vehiclesDao.insertAllData(vehicles)
                updateCachedVehicles(vehicles)
                resetSchedule()
                notifyVehicleListUpdated()
            } }
            // Returns so the batch message is not checked against the location message.
            return
        }
        if (message == "VEHICLE_WITH_UPDATED_LOCATION") {
            // Runs without rowLock, unlike the batch and sensor paths.
            CoroutineScope(ioDispatcher).launch {
                (dataManagerEvent.`object` as? VehicleDataModel)?.let {
                    updateVehicleLocation(it)
                }
            }
        }
    }

    private suspend fun fetchVehicleInfo(vehicle: Vehicle): VehicleDataModel? {
        // Starts from the stored row, so fields not copied below, such as sensorDataList, keep
        // their stored values. The result is null when no row exists. A non-numeric uniqueId
        // throws in getVehicleDataByUniqueId.
        return getVehicleDataByUniqueId(vehicle.uniqueId).await()?.apply {
            id = vehicle.vehicleDataModel.id
            number = vehicle.vehicleDataModel.vehicleNumber
            state = vehicle.vehicleDataModel.state
            isExpired = vehicle.vehicleDataModel.isExpired
            hasSubscription = vehicle.vehicleDataModel.hasSubscription
            isGpsInstalled = vehicle.vehicleDataModel.isGpsInstalled
            vehiclePermissions = vehicle.vehicleDataModel.vehiclePermissions
            evvelinType = vehicle.vehicleDataModel.evvelinType
            // The movement status object is taken from the incoming model. The next step writes
            // its movementStatus back with a fallback of 0 when that value is null.
            vehicleMovementStatus = vehicle.vehicleDataModel.vehicleMovementStatus
            vehicleMovementStatus?.movementStatus =
                vehicle.vehicleDataModel?.vehicleMovementStatus?.movementStatus ?: 0
            activeDuty = vehicle.vehicleDataModel.activeDuty
            expiresAt = vehicle.vehicleDataModel.expiresAt
            renewalStatus = vehicle.vehicleDataModel.renewalStatus
            isExpiring = vehicle.vehicleDataModel.isExpiring
            lastFastagTransaction = vehicle.vehicleDataModel.lastFastagTransaction
            dtcFaultCount = vehicle.vehicleDataModel.dtcFaultCount
            location = vehicle.vehicleDataModel.location
            isUsesImmobilization = vehicle.vehicleDataModel.isUsesImmobilization
            driverIdList = vehicle.vehicleDataModel.driverIdList
            todayReport = vehicle.vehicleDataModel.todayReport
            vehicleIcon = vehicle.vehicleDataModel.vehicleIcon
            vehicleMake = vehicle.vehicleDataModel.vehicleMake
            isVtSupported = vehicle.vehicleDataModel.isVtSupported
            isMobilized = vehicle.vehicleDataModel.isMobilized
            mobilizationRequestStatus = vehicle.vehicleDataModel.mobilizationRequestStatus
            // Set to the current time, not copied from the server model.
            vehicleUpdatedAt = System.currentTimeMillis()
            isElectricVehicle = vehicle.vehicleDataModel.isElectricVehicle
            usesBmsImmobilization = vehicle.vehicleDataModel.usesBmsImmobilization
            bmsMobilizationCharging = vehicle.vehicleDataModel.bmsMobilizationCharging
            bmsMobilizationDischarging = vehicle.vehicleDataModel.bmsMobilizationDischarging
            lastBmsChargingData = vehicle.vehicleDataModel.lastBmsChargingData
            lastBmsDischargingData = vehicle.vehicleDataModel.lastBmsDischargingData
        }
    }

    private suspend fun updateVehicleLocation(vehicleData: VehicleDataModel) {
        // saveVehicle writes the row and patches the cache. The next call patches the cache again
        // with the same model before listeners are told.
        saveVehicle(vehicleData)
        updateCachedVehicle(vehicleData)
        registerEventBus()
        notifyVehicleListUpdated()
    }

    private fun updateCachedVehicles(list: List<VehicleDataModel>?) {
        list?.forEach { updateCachedVehicle(it) }
    }

    fun getVehicleDataById(vehicleId: Long?): Deferred<VehicleDataModel?> {
        return CoroutineScope(ioDispatcher).async {
            // Each call starts its own coroutine, and a null id is passed straight to the DAO.
            vehiclesDao.getDataById(vehicleId)
        }
    }

    fun getVehicleDataByUniqueId(id: String): Deferred<VehicleDataModel?> {
        // Parsing happens on the caller's thread, so a non-numeric id throws NumberFormatException
        // before any coroutine starts.
        return getVehicleDataById(id.toLong())
    }

    private fun resolveAddresses(list: List<VehicleDataModel?>?) {
        list?.forEach { resolveAddress(it) }
    }

    private fun resolveAddress(vehicleData: VehicleDataModel?) {
        vehicleData?.location?.let {
            // The address lookup runs synchronously on the current thread. A null result leaves
            // the stored address unchanged.
            val address = mapUtils.getAddressText(it)
            address?.let { text -> vehicleData.location?.address = text }
        }
    }

    @Synchronized
    private fun updateCachedVehicle(model: VehicleDataModel) {
        val modelId = model.id ?: return
        val data = vehicleDataMap?.get(modelId)
        data?.let {
            data.vehicleNumber = model.vehicleNumber
            data.vehicleId = model.id
            // A missing movement status is stored as 0.
            data.motionsStatus = model.vehicleMovementStatus?.movementStatus ?: 0
            data.isExpired = model.isExpired
            data.hasGps = model.isGpsInstalled
            data.hasSubscription = model.hasSubscription
            vehicleDataMap?.put(modelId, data)
        }
        model.vehicleMovementStatus?.let { movementStatusMap[modelId] = it }
    }

    private fun createVehicleModel(
        vehicleDetails: VehicleDetails,
        movementStatus: String?,
        isExpired: Boolean,
        hasSubscription: Boolean,
        isGpsInstalled: Boolean
    ): VehicleDataModel {
        // The first two positional arguments are the id and the name. The status string becomes an
        // int through MotionStatus.getIntValueFor.
        return VehicleDataModel(
            vehicleDetails.vehicleId,
            vehicleDetails.vehicleName,
            isExpired = isExpired,
            hasSubscription = hasSubscription,
            isGpsInstalled = isGpsInstalled,
            vehicleMovementStatus = VehicleMovementStatus(
                MotionStatus.getIntValueFor(movementStatus)
            ),
            vehicleUpdatedAt = System.currentTimeMillis()
        )
    }

    private fun notifyVehicleListUpdated() {
        EventBus.getDefault().post(DataManagerEvent("VEHICLE_LIST_UPDATED"))
    }

    private fun onExpiringVehiclesMarked() {
        // Marking expiring vehicles ends in the same reload-and-notify path as any other load.
        onVehiclesLoaded()
    }

    /**
     * Counts and maps are filled before any event is posted, so listeners reading them see current
     * values. onInitialisationFinished(true) runs last so the check below still sees the previous state. The
     * first load posts the initialised notice, and later loads post the UI update instead.
     */
    private fun onVehiclesLoaded() {
        // Counts and maps are filled with synchronous DAO calls. This is safe only because both
        // callers already run on ioDispatcher: the launch in isImmediateInit and the withContext
        // in markExpiringVehicles.
        saveExpiryCounts()
        loadVehicleDataMap()
        if (!isInitialised()) {
            EventBus.getDefault().post(VehicleManagerNotifier("notify_vehicle_manager_initialised"))
        } else {
            registerEventBus()
        }
        EventBus.getDefault().post(VehicleManagerNotifier("notify_all_vehicle_status_updated"))
        // Sticky, so a dashboard that registers later still receives the last notice.
        EventBus.getDefault().postSticky(VehicleManagerNotifier("dashboard_notify_all_vehicle_status_updated_sticky"))
        notifyVehicleListUpdated()
        onInitialisationFinished(true)
    }

    private fun saveExpiryCounts() {
        val prefs = sharedPref.get()
        // These keys are the ones getExpiredAndExpiringCounts reads.
        prefs.putInt("expired_vehicles", vehiclesDao.getExpiredVehiclesCount())
        prefs.putInt("expiring_vehicles", vehiclesDao.getExpiringVehiclesCount())
    }

    @Synchronized
    private fun loadVehicleDataMap() {
        // Entries are added or replaced, never removed here, so ids whose rows were deleted stay
        // until the map is cleared. The index is unused.
        vehiclesDao.getListOfAllVehicle().forEachIndexed { _, vehicleData ->
            vehicleData?.id?.let { vehicleId ->
                vehicleDataMap?.put(
                    vehicleId,
                    InitVehicleDataModel(
                        vehicleId,
                        vehicleData.vehicleNumber,
                        vehicleData.vehicleMovementStatus?.movementStatus ?: 0,
                        vehicleData.isExpired,
                        vehicleData.isExpiring,
                        vehicleData.hasSubscription,
                        vehicleData.isGpsInstalled
                    )
                )
            }
            // Movement status is recorded separately from the summary entry, and a row without a
            // status leaves any earlier entry in place.
            val vehicleId = vehicleData?.id
            val status = vehicleData?.vehicleMovementStatus
            if (vehicleId != null && status != null) {
                movementStatusMap[vehicleId] = status
            }
        }
    }

    private suspend fun markExpiringVehicles(list: List<VehicleDetails?>?) {
        // A null or empty list skips the DAO updates, yet onExpiringVehiclesMarked still runs. An
        // empty response therefore still reloads the maps and notifies listeners.
        withContext(ioDispatcher) {
            list?.takeIf { it.isNotEmpty() }?.forEach { vehicleDetails ->
                vehicleDetails?.vehicleId?.let { vehicleId ->
                    vehiclesDao.updateIfVehicleIsExpiring(vehicleId)
                }
            }
            onExpiringVehiclesMarked()
        }
    }

    /**
     * This is the only route to onVehiclesLoaded after a network refresh. A null result, a Failure
     * or an ApiError returns without reloading the maps or setting the initialised flag.
     */
    private suspend fun fetchExpiringVehicles() {
        // A null result returns silently.
        val result = vehiclesRepository.fetchExpiringVehicles() ?: return
        // The data is cast without a check. Null data skips markExpiringVehicles, and with it
        // onVehiclesLoaded.
        if (result is ApiResult.ResourceSuccess<*>) {
            (result.data as ExpiringVehiclesListResponse?)?.let { response ->
                markExpiringVehicles(response.expiringVehicleList)
            }
        }
        if (result is ApiResult.Failure) {
            // The server's message is preferred; otherwise the text is parsed from the error body.
            ToastUtils.showShortToast(result.message ?: ErrorParser.extractErrorMessage(result.body))
        }
        if (result is ApiResult.ApiError) {
            result.messageResId?.let { ToastUtils.showShortToastRes(it) }
        }
    }

    /**
     * An ApiError result is ignored here, unlike in fetchExpiringVehicles.
     */
    suspend fun fetchVehicleStatusCounts() {
        // A null result ends the refresh chain here.
        val result = vehiclesRepository.fetchVehicleInfo() ?: return
        if (result is ApiResult.ResourceSuccess<*>) {
            (result.data as List<VehicleStatusCount>?)?.let { saveVehicleStatusCounts(it) }
        }
        if (result is ApiResult.Failure) {
            ToastUtils.showShortToast(result.message ?: ErrorParser.extractErrorMessage(result.body))
        }
    }

    private suspend fun saveVehicleStatusCounts(statusCounts: List<VehicleStatusCount>) {
        withContext(ioDispatcher) {
            val vehiclesToInsert = ArrayList<VehicleDataModel>()
            val newVehicles = ArrayList<VehicleDataModel>()
            statusCounts.forEachIndexed { _, statusCount ->
                if (statusCount.motionStatusKey == MotionStatus.ALL.motionStatusString) {
                    val vehicles = statusCount.vehicles
                    if (vehicles == null || vehiclesDao.getListOfAllVehicle().size != vehicles.size) {
                        vehiclesDao.deleteAllData()
                    }
                }
                // Skips the ALL group, empty groups and status keys MotionStatus does not
                // recognise.
                if (statusCount.motionStatusKey != MotionStatus.ALL.motionStatusString &&
                    !statusCount.vehicles.isNullOrEmpty() &&
                    MotionStatus.hasStatus(statusCount.motionStatusKey)
                ) {
                    // Flags implied by the status group the vehicles are listed under
                    val expired: Boolean
                    val subscribed: Boolean
                    val gpsInstalled: Boolean
                    when (statusCount.motionStatusKey) {
                        // Example: a vehicle listed under NO_DEVICE is saved as not expired,
                        // without GPS and without a subscription.
                        MotionStatus.NO_DEVICE.motionStatusString -> {
                            expired = false
                            gpsInstalled = false
                            subscribed = false
                        }
                        // SUBSCRIPTION_EXPIRED means expired with GPS present but no subscription.
                        MotionStatus.SUBSCRIPTION_EXPIRED.motionStatusString -> {
                            expired = true
                            gpsInstalled = true
                            subscribed = false
                        }
                        else -> {
                            // Every other recognised status means an active subscribed vehicle
                            // with GPS.
                            expired = false
                            gpsInstalled = true
                            subscribed = true
                        }
                    }
                    // map is used only for its side effects. Known ids are updated and saved one
                    // by one, unknown ids are collected for a batch insert, and vehicles with a
                    // null id are skipped.
                    statusCount.vehicles.map { vehicleDetails ->
                        vehicleDetails.vehicleId?.let { vehicleId ->
                            if (vehiclesDao.doesVehicleExists(vehicleId)) {
                                getVehicleDataById(vehicleId).await()?.apply {
                                    number = vehicleDetails.vehicleName
                                    // When the stored row has no movement status object, the
                                    // status is left unset.
                                    vehicleMovementStatus?.movementStatus =
                                        MotionStatus.getIntValueFor(statusCount.motionStatusKey)
                                    isExpired = expired
                                    hasSubscription = subscribed
                                    isGpsInstalled = gpsInstalled
                                    saveVehicle(this)
                                }
                            } else {
                                newVehicles.add(
                                    createVehicleModel(
                                        vehicleDetails,
                                        statusCount.motionStatusKey,
                                        expired,
                                        subscribed,
                                        gpsInstalled
                                    )
                                )
                            }
                        }
                    }
                    // Moves this group's new vehicles into the overall batch and empties the
                    // buffer for the next group.
                    vehiclesToInsert.addAll(newVehicles)
                    newVehicles.clear()
                }
            }
            if (vehiclesToInsert.isNotEmpty()) {
                // New rows are inserted in one batch after all groups are processed.
                vehiclesDao.insertAllData(vehiclesToInsert)
            }
            // Continues the chain, which on success ends in onVehiclesLoaded.
            fetchExpiringVehicles()
        }
    }

    suspend fun updateVehicles(vehicles: ArrayList<VehicleDataModel>) {
        // Copies only number, icon, fault count, location and make. Vehicles with no stored row
        // are skipped.
        withContext(ioDispatcher) {
            vehicles.forEach { vehicleData ->
                getVehicleDataById(vehicleData.id).await()?.let { cachedVehicle ->
                    cachedVehicle.number = vehicleData.number
                    cachedVehicle.vehicleIcon = vehicleData.vehicleIcon
                    cachedVehicle.dtcFaultCount = vehicleData.dtcFaultCount
                    cachedVehicle.location = vehicleData.location
                    cachedVehicle.vehicleMake = vehicleData.vehicleMake
                    saveVehicle(cachedVehicle)
                }
            }
        }
    }

    suspend fun updateSensorData(vehicleId: Int, sensorDataList: List<SensorData>?) {
        // Runs under the same rowLock as the batch handler, so the two never interleave their read
        // and write of a row. An unknown id writes nothing.
        withContext(ioDispatcher) { rowLock.withLock {
            getVehicleDataById(vehicleId.toLong()).await()?.let { vehicleData ->
                vehicleData.sensorDataList = sensorDataList as? MutableList<SensorData>
                vehicleData.vehicleUpdatedAt = System.currentTimeMillis()
                vehiclesDao.updateData(vehicleData)
                // The block's value is not used by the caller.
                vehicleData
            }
        } }
    }

    suspend fun saveVehicle(vehicleData: VehicleDataModel) {
        // A null id saves nothing, and the later cache patch returns early at its own null check.
        // Otherwise the timestamp is refreshed and the row is updated or inserted, depending on
        // whether it exists.
        withContext(ioDispatcher) {
            vehicleData.id?.let { vehicleId ->
                vehicleData.vehicleUpdatedAt = System.currentTimeMillis()
                if (vehiclesDao.doesVehicleExists(vehicleId)) {
                    vehiclesDao.updateData(vehicleData)
                } else {
                    vehiclesDao.insert(vehicleData)
                }
            }
        }
        // Runs after withContext returns, so the database write always comes before the cache
        // patch.
        updateCachedVehicle(vehicleData)
    }

    /**
     * A non-numeric id throws before any request. A Failure posts the failure event and shows a
     * toast. An ApiError posts the event with its resource id and shows nothing.
     */
    /** The vehicles shown on screen: their details and sensors are fetched again (setVehicleModelFilter). */
    fun scheduleExpiringVehicles(vehicleIds: List<Long?>) {
        // Each id's stored row is awaited one after another. Unknown ids give null models, which
        // setVehicleModelFilter drops.
        CoroutineScope(ioDispatcher).launch { setVehicleModelFilter(vehicleIds.map { getVehicleDataById(it).await() }) }
    }

    suspend fun fetchVehicleDetails(vehicleId: String) {
        val result = vehiclesRepository.fetchVehicleById(vehicleId.toLong()) ?: return
        if (result is ApiResult.ResourceSuccess<*>) {
            val vehicleData = result.data as VehicleDataModel?
            if (vehicleData != null) {
                // The address is resolved before saving so the stored row includes it.
                resolveAddress(vehicleData)
                saveVehicle(vehicleData)
                updateCachedVehicle(vehicleData)
                EventBus.getDefault().post(
                    VehicleManagerNotifier("notify_single_vehicle_updated_success", vehicleData)
                )
                notifyVehicleListUpdated()
            }
        }
        if (result is ApiResult.Failure) {
            val message = result.message ?: ErrorParser.extractErrorMessage(result.body)
            // The failure event carries the text message here, while the ApiError branch below
            // carries a resource id.
            EventBus.getDefault().post(DataManagerEvent("data_single_vehicle_updated_failure", message))
            ToastUtils.showShortToast(message)
        }
        if (result is ApiResult.ApiError) {
            EventBus.getDefault().post(
                DataManagerEvent("data_single_vehicle_updated_failure", result.messageResId)
            )
        }
    }
}
