/*
 * Shows fleet vehicles as clustered markers on a map. It loads one batch of vehicles, fits the
 * camera around them, and keeps the markers moving from a live socket feed. Socket messages are
 * parsed off the main thread and written into the matching VehicleItem in vehicleList. Each
 * message then either moves that vehicle's marker at once or, for fleets above thresholdSize, is
 * queued in pendingIds for the loop started by startRefreshLoop to apply later. The map, cluster
 * manager and renderer arrive through setters and are dropped by clearMapState, while cancelJobs
 * ends the socket stream; selection goes through selectedVehicle and vehicleByIdMap.
 */
package app.map.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.MapHelper
import app.network.ApiResult
import app.common.DateFormats
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.network.ErrorParser
import app.reports.config.MapMarkerInfo
import app.ui.extensions.getAppString as getString
import app.ui.extensions.millisToSeconds
import app.ui.extensions.toMillisLong
import app.util.MapMarkerHelper
import app.util.ToastUtils
import app.vehicle2.VehicleItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import maps.cluster.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import vehicles.live.VehicleSocketRepository

class VehicleMapViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val visibilityState = MutableLiveData<Boolean>()
    /**
     * Built on first use, so the info-window helper exists only once something asks for it.
     */
    private val mapDataHolder: MapHelper by lazy { createMapData() }
    private var refreshJob: Job? = null
    private var googleMap: GoogleMap? = null
    private var mapInteractor: MarkerRenderer? = null
    lateinit var vehicleRepo: VehicleSocketRepository
    lateinit var mapUtils: MapMarkerHelper
    lateinit var defaultCoroutineDispatcher: CoroutineDispatcher
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher
    /**
     * Filled only by fitMapBounds and read by showSelectedVehicle, so a selection can be shown
     * only for vehicles that passed through a bounds fit.
     */
    private val vehicleByIdMap = HashMap<Long, VehicleItem>()
    private var trackingJob: Job? = null
    private var clusterManager: ClusterManager<VehicleItem>? = null
    /**
     * Page size for the single request made by fetchVehicles, which always asks from offset 0.
     */
    private val batchSize = 200
    private var vehicleList: ArrayList<VehicleItem> = arrayListOf()
    private var selectedVehicle: VehicleDataModel? = null
    /**
     * Vehicle ids whose socket updates arrived while the fleet was above thresholdSize. It is
     * shared between the socket collector and the refresh loop, so every access locks on the set
     * itself.
     */
    private val pendingIds = mutableSetOf<Long>()
    /**
     * Fleets of up to 50 vehicles move markers per message; at 51 or more, updates are batched.
     * For example, 50 vehicles move at once, while 51 wait for the next refresh tick.
     */
    private val thresholdSize: Int = 50
    private val refreshDelayMs = 10_000L
    private val vehicleLiveData = MutableLiveData<List<VehicleItem>>()
    private val vehicleLiveDataView: LiveData<List<VehicleItem>> = vehicleLiveData
    /**
     * None of the lateinit fields are assigned anywhere else in this class, so this injection must
     * set them before any method reads them; reading an unset lateinit throws.
     */
    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    private fun createMapData(): MapHelper = MapHelper()


    /**
     * Zooms to a tapped cluster by building bounds from every item's position, with 100 pixels of
     * padding. Returning true consumes the click, so the cluster manager's default cluster-click
     * handling does not also run.
     */
    private fun fitBoundsToItems(cluster: Cluster?): Boolean {
        cluster
            ?.items
            ?.takeIf {
                it
                    .isNotEmpty()
            }?.let {
                val builder = LatLngBounds.builder()
                cluster.items.forEach {
                    builder.include((it as VehicleItem).position)
                }
                val bounds = builder.build()
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 100),
                )
            }
        return true
    }

    /**
     * Returning false lets the cluster manager's default marker-click behaviour run after the info
     * panel is filled. Clearing selectedVehicle stops a later showSelectedVehicle from reopening
     * an earlier pick.
     */
    private fun clearSelectionAndShow(item: VehicleItem?): Boolean {
        selectedVehicle = null
        item?.let { showVehicleInfo(it) }
        return false
    }

    private fun showVehicleInfo(item: VehicleItem) {
        // A one-slot array keeps the renderer's marker for the end of the method, after the panel
        // content has been set.
        val markerHolder = arrayOfNulls<Marker>(1)
        val mapInteractor = mapInteractor
        if (mapInteractor != null) {
            val marker = mapInteractor.getMarker(item)
            markerHolder[0] = marker
        }
        val mapMarkerInfo = MapMarkerInfo()
        mapMarkerInfo.setTitle(item.getTitle())
        val l = item.getLocation()
        if (l != null) {
            val latLng: LatLng? = l.getLatLng()

            if (latLng != null) {
                // The subtitle is a street address resolved from the coordinates, while the footer
                // below carries the item's subtitle, which elsewhere is set to the formatted
                // last-update time.
                mapMarkerInfo.setSubtitle(mapUtils.getAddressFromLatLng(latLng, false))
            }
        }
        mapMarkerInfo.setFooter(item.getSubtitle())
        mapDataHolder.showInfo(mapMarkerInfo)
        val marker = markerHolder[0]
        if (marker != null) {
            marker.showInfoWindow()
        }
    }


    /**
     * Finds the vehicle again by id, because queued ids may outlive the list they came from. It
     * returns quietly when the id, the item or its coordinates are missing.
     */
    private suspend fun updateVehicleLocation(vid: Long?) {
        if (vid == null) return

        val item = vehicleList.firstOrNull { it.vehicleId == vid }
            ?: return

        val latLng = item.getLocation()?.latLng ?: return

        withContext(Dispatchers.Main) {
            // Markers are matched by title rather than by id, so two vehicles sharing a title
            // would both resolve to the first such marker.
            val marker = clusterManager
                ?.markerCollection
                ?.markers
                ?.firstOrNull { it.getTitle() == item.getTitle() }

            if (marker != null) {
                marker.setPosition(latLng)
                // The icon is redrawn with the new heading and movement status, and it uses the
                // selected style whenever the fault count is above zero.
                marker.setIcon(
                    mapUtils.createMarkerIcon(
                        item.iconDetails,
                        item.getLocation()?.orientation,
                        item.getVehicleMovementStatus()?.movementStatus,
                        item.getTitle(),
                        showLabel = true,
                        isSelected = (item.getDtcFaultCount() ?: 0) > 0,
                    ),
                )
            }
        }
    }

    // Large fleets queue socket updates for the periodic refresh loop instead of moving markers at once.
    private suspend fun processTrackSocketModel(trackSocket: VehicleTrackSocketModel) {
        if (vehicleList.size > thresholdSize) {
            trackSocket
                .vid
                ?.let {
                    synchronized(pendingIds) {
                        pendingIds.add(it)
                    }
                }
        } else {
            updateVehicleLocation(trackSocket.vid)
        }
    }

    /**
     * Same marker move as updateVehicleLocation, but it takes the item directly, and the whole
     * lookup runs on the main thread.
     */
    private suspend fun updateVehicleMarker(item: VehicleItem) {
        withContext(Dispatchers.Main) {
            val latLng =
                item
                    .getLocation()
                    ?.latLng
                    ?: return@withContext
            val marker =
                clusterManager
                    ?.markerCollection
                    ?.markers
                    ?.firstOrNull { it.getTitle() == item.getTitle() }
                    ?: return@withContext

            marker.setPosition(latLng)
            marker.setIcon(
                mapUtils.createMarkerIcon(
                    item.iconDetails,
                    item
                        .getLocation()
                        ?.orientation,
                    item
                        .getVehicleMovementStatus()
                        ?.movementStatus,
                    item.getTitle(),
                    showLabel = true,
                    isSelected = (item.getDtcFaultCount() ?: 0) > 0,
                ),
            )
        }
    }

    fun setInfoWindowClickListener(clusterItemInfoWindowClickListener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleItem>) = mapDataHolder.setInfoWindowClickListener(clusterManager, clusterItemInfoWindowClickListener)

    fun showLoading() {
        loadingState.postValue(true)
    }

    fun loadVehicles() {
        // The outer coroutine cancels any earlier stream and disconnects it before the new
        // collection is started, so only one socket collector is live at a time.
        viewModelScope.launch(defaultCoroutineDispatcher) {
            cancelJobs()
            refreshJob = viewModelScope.launch(defaultCoroutineDispatcher) {
                // Each raw message is parsed as JSON on the IO dispatcher. Messages that map to
                // null are dropped, and collection continues on the default dispatcher.
                vehicleRepo.connect()
                    .mapNotNull { VehicleTrackSocketModel.getObjectFromJson(JSONObject(it)) }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        // The item's data must be updated before the marker is moved, because both
                        // marker paths read position and heading from the item.
                        applySocketUpdate(it)
                        processTrackSocketModel(it)
                    }
            }
        }
    }

    /**
     * Changes the VehicleItem in place, with no copy. Unknown vehicle ids are ignored. Coordinates
     * are stored as strings, the timestamp is stored both in seconds and as a formatted subtitle,
     * and speed is converted to the distance unit.
     */
    private fun applySocketUpdate(trackSocket: VehicleTrackSocketModel) {
        val movedVehicle = vehicleList.firstOrNull { it.vehicleId == trackSocket.vid }
        if (movedVehicle != null) {
                movedVehicle.getLocation()?.let {
                    it.latitude=trackSocket.latitude.toString()
                    it.longitude=trackSocket.longitude.toString()
                    trackSocket.orientation?.let { orientation ->
                        it.orientation=orientation.toFloat()
                    }
                }
                trackSocket.timestamp?.let { timestamp ->
                    movedVehicle.getLocation()?.receivedTs=timestamp.millisToSeconds()
                    movedVehicle.setSubtitle(DateFormats.INSTANCE.dateTimeDoubleSpace.format(Date(timestamp)))

                }
            movedVehicle.getVehicleMovementStatus()?.let {
                trackSocket.motionStatusEnum?.let { ms ->
                    it.movementStatus= ms.toInt()
                }
                trackSocket.msSinceSec?.let { ms ->
                    it.movementSince=ms.toLong()
                }
            }
                movedVehicle
                    .getLocation()
                    ?.getSpeed()
                    ?.value = trackSocket.getSpeedBasedOnDistanceUnit(trackSocket.speed)
            }
    }

    fun showSelectedVehicle() {
        viewModelScope.launch {
            // The 500 ms pause follows the camera move in updateVehicleList before the info window
            // is opened.
            delay(500)
            selectedVehicle?.let {
                // uniqueId is converted to Long to match the id keys used in vehicleByIdMap.
                val existingItem = vehicleByIdMap[it.uniqueId.toLong()]
                existingItem?.let {
                    showVehicleInfo(existingItem)
                }
            }
        }
    }

    fun setVehicleList(list: ArrayList<VehicleItem>) {
        // Replaces the list reference outright; later socket updates change the items of this same
        // list.
        this.vehicleList = list
    }

    fun setMapInteractor(renderer: MarkerRenderer?) {
        mapInteractor = renderer
    }

    fun getMapInteractor() = mapInteractor

    fun setupClusterListeners() {
        clusterManager?.setOnClusterClickListener { cluster ->
            fitBoundsToItems(cluster)
        }
    }

    fun setupMarkerClickListener() {
        clusterManager?.setOnClusterItemClickListener { item ->
            clearSelectionAndShow(item)
        }
    }

    fun setSelectedVehicle(model: VehicleDataModel?) {
        selectedVehicle = model
    }

    fun getSelectedVehicle() = selectedVehicle

    fun setGoogleMap(map: GoogleMap?) {
        googleMap = map
    }

    fun setClusterManager(manager: ClusterManager<VehicleItem>?) {
        clusterManager = manager
    }

    fun getClusterManager() = clusterManager

    /**
     * Vehicles without coordinates are skipped. Because the empty case returns early, the bounds
     * builder always gets at least one point before build, which would otherwise throw.
     */
    suspend fun fitMapBounds(list: List<VehicleItem>) {
        visibilityState.postValue(false)
        val filtered =
            list.filter {
                it
                    .getLocation()
                    ?.latLng != null
            }
        if (filtered.isEmpty()) {
            ToastUtils.showShortToast(getString(AppResourceIds.NO_VEHICLES_AVAILABLE))
            return
        }
        val boundsBuilder = LatLngBounds.Builder()

        withContext(Dispatchers.Default) {
            filtered.forEach {
                // Vehicles without an id are left out of the lookup map but still count toward the
                // bounds.
                it.vehicleId?.let { id -> vehicleByIdMap[id] = it }

                it
                    .getLocation()
                    ?.latLng
                    ?.let { latLng ->
                        boundsBuilder.include(latLng)
                    }

                it
                    .getLocation()
                    ?.receivedTs
                    ?.let { ts ->
                        it.setSubtitle(
                            DateFormats.INSTANCE.dateTimeDoubleSpace.format(Date(ts.toMillisLong())),
                        )
                    }
            }
        }

        val bounds = boundsBuilder.build()
        mapUtils.moveToBounds(googleMap, bounds)
    }

    // Periodically moves the markers of vehicles whose socket updates were queued.
    fun startRefreshLoop() {
        // Small fleets move markers on every message, so no loop is started for them.
        if (vehicleList.size <= thresholdSize) return

        trackingJob =
            viewModelScope.launch(defaultCoroutineDispatcher) {
                // The first drain happens only after one full interval, so updates from the first
                // 10 seconds are applied together.
                delay(refreshDelayMs)

                while (true) {
                    synchronized(pendingIds) {
                        // Copying and clearing inside the lock means an id that arrives during a
                        // drain waits for the next tick instead of being lost. Repeated updates
                        // for one vehicle collapse into a single move.
                        val latestIds = pendingIds.toList()
                        pendingIds.clear()
                        latestIds.forEach { vid ->
                            viewModelScope.launch {
                                updateVehicleLocation(vid)
                            }
                        }
                    }
                    delay(refreshDelayMs)
                }
            }
    }

    fun refreshMarkers() {
        // The visibility flag is raised while every marker is redrawn, and lowered once the last
        // one has been processed.
        visibilityState.postValue(true)
        viewModelScope.launch(defaultCoroutineDispatcher) {
            vehicleList.forEach {
                updateVehicleMarker(it)
            }
            visibilityState.postValue(false)
        }
    }

    fun loadSessionInfo() {
        viewModelScope.launch {
            VehicleManager.getInstance().fetchVehicleStatusCounts()
        }
    }

    fun syncVehicleData() {
        viewModelScope.launch(defaultCoroutineDispatcher) {
            // Writes the live positions and statuses gathered here back into the stored vehicle
            // models. Vehicles that the manager cannot return are skipped.
            var updatedVehicles = arrayListOf<VehicleDataModel>()
            vehicleList.forEach {
                // Each lookup is awaited in turn, so the vehicles are fetched one after another
                // rather than in parallel.
                val vehicle = VehicleManager.getInstance().getVehicleDataById(it.vehicleId)?.await()
                if (vehicle != null) {
                    vehicle.location?.let { location ->
                        location.latitude = it.location?.latitude
                        location.longitude = it.location?.longitude
                        // A null local heading keeps the stored orientation, while latitude,
                        // longitude and speed are copied even when they are null.
                        location.orientation = it.location?.orientation ?: location.orientation
                        location.speed = it.location?.speed
                    }
                    vehicle.vehicleMovementStatus?.movementStatus =
                        it.vehicleMovementStatus?.movementStatus
                    vehicle.vehicleMovementStatus?.movementSince =
                        it.vehicleMovementStatus?.movementSince

                    // A null subtitle sets lastUpdatedAt to null; a subtitle that does not parse
                    // as a date keeps the stored value.
                    vehicle.vehicleMovementStatus?.lastUpdatedAt =
                        try {
                            it.subtitle?.let { subtitle ->
                                DateFormats.INSTANCE.dateTimeDoubleSpace.parse(subtitle)?.time
                            }
                        } catch (e: Exception) {
                            vehicle.vehicleMovementStatus?.lastUpdatedAt
                        }
                    updatedVehicles.add(vehicle)
                }
            }
            // All changed models are handed to the manager in one call, after every lookup has
            // finished.
            VehicleManager.getInstance().updateVehicles(updatedVehicles)
        }
    }

    fun cancelJobs() {
        refreshJob?.cancel()
        // Only the socket job is stopped here; the refresh loop in trackingJob is cancelled by
        // clearMapState.
        vehicleRepo.disconnect()
    }

    fun clearMapState() {
        // Markers and cluster items are cleared before the map itself, and then all references are
        // dropped so a new map can be attached through the setters.
        clusterManager?.markerCollection?.clear()
        clusterManager?.clearItems()
        googleMap?.clear()

        googleMap = null
        mapInteractor = null
        clusterManager = null
        trackingJob?.cancel()
        trackingJob = null
    }

    fun fetchVehicles() {
        viewModelScope.launch(defaultCoroutineDispatcher) {
            // A null result ends the work with no state change and no message shown.
            val result = vehicleRepo.fetchVehicleList(batchSize, 0) ?: return@launch
            if (result is ApiResult.ResourceSuccess) {
                // Only models that already have coordinates become VehicleItems, and each item's
                // movement status comes from VehicleManager, not from the model.
                val vehicles = result.data as? List<VehicleDataModel>
                val items = arrayListOf<VehicleItem>()
                vehicles?.forEach { model ->
                    if (model.location?.latLng != null) {
                        items.add(
                            VehicleItem(
                                model.id,
                                model.number,
                                model.vehicleIcon,
                                model.dtcFaultCount,
                                VehicleManager.getInstance().getMovementStatusFor(model.id),
                                model.location,
                            ),
                        )
                    }
                }
                // Queued ids refer to the old list, so they are cleared before the new list is
                // installed.
                synchronized(pendingIds) {
                    pendingIds.clear()
                }
                setVehicleList(items)
                vehicleLiveData.postValue(items)
            }
            if (result is ApiResult.Failure) {
                // Prefers the failure's own message and otherwise extracts one from its exception.
                // The toast is shown on the main dispatcher.
                val message = result.message ?: ErrorParser.extractErrorMessage(result.exception)
                withContext(mainCoroutineDispatcher) {
                    ToastUtils.showShortToast(message)
                }
            }
        }
    }

    fun updateVehicleList(){
        selectedVehicle?.location?.let {
            // Does nothing when no vehicle is selected or it has no location. After the camera
            // move finishes, the markers are re-clustered and the selection's info is shown.
            mapUtils.moveCamera(
                it.latLng,
                googleMap,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        clusterManager?.cluster()
                        showSelectedVehicle()
                    }
                    override fun onCancel() {}
                })
        }

    }

    fun getVehicleLiveDataView() = vehicleLiveDataView

    fun getVehicleList() = vehicleList
    fun getGoogleMap() = googleMap

    override fun onCleared() {
        // Ends the socket stream when the ViewModel is cleared; the map references are released
        // only by clearMapState.
        cancelJobs()
        super.onCleared()
    }

}
