/*
 * Holds the state of a single vehicle's live-location screen and publishes it as LiveData: its
 * movement status, address line, reports, last toll, fault count, icon and a marker position that
 * keeps moving on the map. Vehicle records arrive in three ways: the stored record read at init
 * and in getVehicleDetails, EventBus events delivered on the main thread, and a track request
 * repeated every minute alongside a live socket stream. updateVehicleData fans one record out to
 * the LiveData and then starts both the track request and the socket. latestLocationData and
 * fromLocationData are shared by the socket collector and the marker animation. handler and
 * context must be assigned before any fetch runs, and changeVehicleId must come before loading a
 * different vehicle.
 */
package com.ixlevio.vehicle1.location.fragment

import retrofit2.Response
import retrofit2.Call
import app.network.ApiResult
import events.VehicleEvent as VehicleDataReceivedEvent
import events.VehicleEvent as VehicleIconDetailsEvent
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PartnerApi
import app.config2.ResultHolder
import app.dashboard.feature.FeatureGatingManager
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.network.ErrorParser
import app.network.RetryingCallback
import app.ui.extensions.getAppString
import app.ui.extensions.getTypeColor
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.DateTimeUtils
import app.util.LoggerHelper
import app.util.LogoutManager
import app.util.ToastUtils
import app.util.dates.DateRangeProvider
import app.vehicle.adapters.NotificationAdapter
import app.vehicle.mobilize.ObbetixEvent
import app.vehicle.mobilize.ObbetixRepository
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.eventbus.WarningEvent
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.fastag.model.FastagTransactionDetail as FastagTransaction
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandData
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.obbetix.data.ObbetixData
import com.ixlevio.vehicle1.model.LocationCoordinateData
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import app.di.SharedPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import landing.report.canImmobilize
import landing.report.formatMovementSince
import landing.report.formatSubtitle
import landing.report.isLocationStale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import geo.LatLngInterpolator
import vehicle.history.repository.VehicleHistoryRepository
import vehicle.repository.VehicleLiveTrackRepository
import vehicles.live.VehicleSocketRepository

/**
 * vehicleId is a var so that changeVehicleId can replace it. Most members read it when they run
 * rather than caching it, so work started later follows the new id; openLiveTrackWebSocket and
 * getVehiclePolylineData copy it first.
 */
class LocationFragmentViewModel(var vehicleId: Long) : ViewModel() {
    /**
     * Set first in onCleared so that a runnable the handler had already dequeued does not start a
     * new track request after clearing.
     */
    private var isVmCleared = false

    //region variables

    lateinit var cardsHttpApiService: VehicleHistoryRepository

    /**
     * Its currentRange gives the time window for getVehiclePolylineData; a null start or end is
     * sent as 0.
     */
    lateinit var dateTimeFilterManager: DateRangeProvider

    /**
     * Read only when a running animation is interrupted, so the next animation starts from where
     * the marker is drawn; if it is null, that update is not animated.
     */
    var vehicleMarker: Marker? = null

    /**
     * Taken from the last record passed to updateData, and paired with the socket speed when
     * updateSocketDataInDataManager persists it.
     */
    var speedUnit: String? = null

    /**
     * Newest known position with its arrival time in ms. It is set by each socket fix that has
     * coordinates and by updateVehicleData, and nulled by changeVehicleId.
     */
    var latestLocationData: LocationCoordinateData? = null

    /**
     * Start point of the next marker animation. It only moves forward when an animation finishes
     * or updateVehicleData reseeds it, so its ts marks the last completed end point.
     */
    var fromLocationData: LocationCoordinateData? = null

    var polylineList: PolylineList? = null

    /**
     * Runs runnable to repeat the track request. A lateinit read before assignment throws, so this
     * must be set before getVehicleCurrentLocation, changeVehicleId or onCleared runs.
     */
    lateinit var handler: Handler
    lateinit var context: Context

    /**
     * Last parsed socket message, kept even when it has no coordinates so that onStop can persist
     * its orientation, speed and motion fields.
     */
    var vehicleTrackSocketModel: VehicleTrackSocketModel? = null

    /**
     * The in-flight track request, kept so that changeVehicleId and onCleared can cancel it; each
     * new request replaces it.
     */
    private var call: Call<Vehicle>? = null
    internal lateinit var httpApiService: PartnerApi
    lateinit var obbetixApiService: ObbetixRepository
    lateinit var sharedPref: SharedPrefs
    lateinit var vehiclesRepository: VehicleSocketRepository
    /**
     * Used to build a scope outside viewModelScope for obbetix polling, so clearing the ViewModel
     * does not stop that loop by itself; onCleared cancels it through cancelRecurringCall.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Needed for movement and subtitle strings; while it is null, getLastMovementText returns an
     * empty string.
     */
    var resources: Resources? = null
    val mobilizationStateAdapter: NotificationAdapter by lazy { NotificationAdapter() }
    //endregion

    //region lazy variables

    internal val gson: Gson by lazy { Gson() }

    //endregion

    //region liveData

    val singleVehicleCallThrowable: MutableLiveData<String> by lazy { MutableLiveData() }
    val currentLocationText: MutableLiveData<String> by lazy { MutableLiveData() }
    val lastUpdatedAt: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Set from isLocationStale on lastUpdatedAt by both updateVehicleData and updateData.
     */
    internal val _liveStreamMutableLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val liveStreamLiveData: LiveData<Boolean> by lazy { _liveStreamMutableLiveData }
    private val _lastTollInfo: MutableLiveData<FastagTransaction?> by lazy { MutableLiveData() }
    val lastTollInfo: LiveData<FastagTransaction?> by lazy { _lastTollInfo }

    /*region BMS direction data*/
    private val _bmsMobilizeUpdateMutableLiveData = MutableLiveData<Int?>()
    /**
     * Carries the object of an "UPDATE_BMS_STATUS" WarningEvent; it becomes null when that object
     * is not an Int.
     */
    val bmsMobilizeUpdateLiveData: LiveData<Int?> = _bmsMobilizeUpdateMutableLiveData
    /*endregion*/

    val speedLiveData: MutableLiveData<UnitModel> by lazy { MutableLiveData() }

    /*region ACC Direction data*/
    private val _dtcFaultCountMutableLiveData: MutableLiveData<Int?> by lazy { MutableLiveData() }
    /**
     * Published from vehicle.dtcFaultCount by updateVehicleData and updateData.
     */
    val dtcFaultCountLiveData: LiveData<Int?> by lazy { _dtcFaultCountMutableLiveData }
    /*endregion*/

    /*region TroubleShooting direction*/
    private val _troubleShootingViewMutableLiveData: MutableLiveData<Pair<Int?, Long?>> by lazy { MutableLiveData() }
    /**
     * A pair of (movementStatus, movementSince), published by updateVehicleData and again after
     * socket data is persisted in updateSocketDataInDataManager.
     */
    val troubleShootingViewLiveData: LiveData<Pair<Int?, Long?>> by lazy { _troubleShootingViewMutableLiveData }
    /*endregion*/

    /*region motion status*/
    val motionStatusLiveData: MutableLiveData<Int?> by lazy { MutableLiveData() }
    /**
     * Text for the status code, from getLastMovementText; updated only when the status is not 0.
     */
    val motionStatusText: MutableLiveData<String> by lazy { MutableLiveData() }
    internal val _sinceMotionTimeLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Formatted "since" text from getMovementSinceTime; an empty string when the value is missing
     * or not numeric.
     */
    val sinceMotionTimeLiveData: LiveData<String> by lazy { _sinceMotionTimeLiveData }
    /*endregion*/

    val todayReport: MutableLiveData<TodayReport?> by lazy { MutableLiveData() }

    private val _lastOneHourReportLiveData: MutableLiveData<TodayReport?> by lazy { MutableLiveData() }
    /**
     * Updated only when a record carries a last-one-hour report, so an older value stays in place
     * otherwise.
     */
    val lastOneHourReportLiveData: LiveData<TodayReport?> by lazy { _lastOneHourReportLiveData }

    /**
     * Receives the whole record from getVehicleDetails and updateVehicleData.
     */
    val vehicleCTA: MutableLiveData<VehicleDataModel?> by lazy { MutableLiveData() }

    /**
     * The stored position, set only in updateVehicleData; socket fixes move the marker through
     * markerPosLatLngLiveData instead.
     */
    val currentLatLng: MutableLiveData<LatLng?> by lazy { MutableLiveData() }

    /**
     * Orientation from the stored record only; socket orientation is persisted but not posted
     * here.
     */
    val orientationLiveData: MutableLiveData<Float> by lazy { MutableLiveData() }

    val motionStatusTextColor: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Set true by changeVehicleId. It is cleared by a fresh cached record in getVehicleDetails, by
     * updateVehicleData, or by the failure event in getVehicleDetail.
     */
    val isVehicleDetailInProgress: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val isPolylineFetchInProgress: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Fed by updateVehicleData and by three icon event messages in receiveVehicleIconAndDetails.
     */
    val vehicleIconLiveData by lazy { MutableLiveData<VehicleIconDetail?>() }

    private val _markerPosLatLngLiveData: MutableLiveData<LatLng?> by lazy { MutableLiveData() }
    /**
     * Marker position for the map. It is written by every animation frame or by a direct jump, and
     * nulled by changeVehicleId.
     */
    val markerPosLatLngLiveData: LiveData<LatLng?> = _markerPosLatLngLiveData

    //endregion

    private var obbetixStatusRecurringJob: Job? = null

    private val vehicleLiveTrackRepository: VehicleLiveTrackRepository by lazy { VehicleLiveTrackRepository() }


    /**
     * True while markerAnimationJob is between its first frame and its last. It lets
     * updateMarkerOnMap tell an interrupted animation from a finished one.
     */
    private var isMarkerAnimationInProgress = false

    private var markerAnimationJob: Job? = null

    /**
     * A duration of 0 jumps straight to toPos and leaves fromLocationData and the progress flag
     * untouched. Otherwise it cancels any running animation and posts one interpolated position
     * about every 50 ms on the main thread. For example, 1000 ms gives about 20 frames. t comes
     * from elapsed uptime rather than a frame count, so slow frames shorten the run instead of
     * stretching it.
     */
    private fun animateMarker(fromPos: LatLng, toPos: LatLng, duration: Long) {
        if (duration == 0L) {
            _markerPosLatLngLiveData.value = toPos
            return
        }
        stopMarkerAnimation()
        // Captured before launching so that a newer fix arriving mid-animation is not recorded as
        // this animation's end point.
        val latestTs = latestLocationData
        markerAnimationJob = viewModelScope.launch(Dispatchers.Main) {
            val start = SystemClock.uptimeMillis()
            isMarkerAnimationInProgress = true
            do {
                // Example: 600 ms into a 1000 ms run gives t = 0.6. The last frame can pass a t
                // slightly above 1 to the interpolator.
                val t = (SystemClock.uptimeMillis() - start).toFloat() / duration
                val intermediatePosition = LatLngInterpolator.interpolate(fromPos, toPos, t)
                val latLng = LatLng(intermediatePosition.latitude, intermediatePosition.longitude)
                _markerPosLatLngLiveData.value = latLng
                delay(50)

                // On the last frame, the captured location becomes the next start point, so a
                // following animation continues from toPos.
                if (t >= 1) {
                    fromLocationData = latestTs
                    isMarkerAnimationInProgress = false
                }
            } while (t < 1)
        }
    }

    // Picks a shorter animation the closer together the two location updates arrived
    private fun getTimeToAnimateMarker(fromTs: Long?, toTs: Long?): Long {
        // Traced: fixes 300 ms apart give 0 (jump), 800 ms give 200, 2500 ms give 1000, and 4000
        // ms or a missing ts give 5000. Socket fixes are stamped with their arrival time, so this
        // measures time between arrivals.
        if (fromTs != null && toTs != null) {
            val diff = toTs - fromTs
            if (diff <= 500L) return 0L
            if (diff <= 1000L) return 200L
            if (diff <= 3000L) return 1000L
        }
        return 5000L
    }

    /**
     * When the "live_track_animate" feature is off, the marker jumps straight to the newest
     * position. When it is on and an animation is running, that animation is stopped and the new
     * one starts from the marker's drawn position, so it does not snap back. The duration is still
     * measured from fromLocationData's ts.
     */
    fun updateMarkerOnMap() {
        val isAnimationEnabled = FeatureGatingManager.getInstance().isFeatureEnabled("live_track_animate")
        if (isAnimationEnabled) {
            val fromTs = fromLocationData?.ts
            val toTs = latestLocationData?.ts
            val fromPos = if (isMarkerAnimationInProgress) {
                stopMarkerAnimation()
                vehicleMarker?.position
            } else {
                fromLocationData?.latLng
            }
            val toPos = latestLocationData?.latLng
            if (fromPos != null && toPos != null) {
                animateMarker(fromPos, toPos, getTimeToAnimateMarker(fromTs, toTs))
            }
            return
        }
        _markerPosLatLngLiveData.value = latestLocationData?.latLng
    }

    /**
     * Persists both values first, then maps the request status to a banner value. Status 0 stops
     * polling and shows 3 when isImmobilized is false, otherwise 0 (null included). Statuses 1 and
     * 2 show the same number and make sure polling runs. Any other status, or null, only persists.
     */
    private suspend fun initialiseObbetixData(
        mobilizationRequestStatus: Int?,
        isImmobilized: Boolean?
    ) {
        updateVehicleObbetixDataInDb(mobilizationRequestStatus, isImmobilized)
        when (mobilizationRequestStatus) {
            0 -> {
                cancelRecurringCall()
                if (isImmobilized == false)
                    _mobilizationBannerMutableLiveData.value = 3
                else
                    _mobilizationBannerMutableLiveData.value = 0
            }

            1 -> {
                _mobilizationBannerMutableLiveData.value = 1
                startMobilityStatusRecurringJob()
            }

            2 -> {
                _mobilizationBannerMutableLiveData.value = 2
                startMobilityStatusRecurringJob()
            }
        }
    }

    private fun startMobilityStatusRecurringJob() {
        // Starts a loop only when none exists or the previous one has ended, so repeated requests
        // never stack polls. The loop runs until it is cancelled at its delay, and the call's
        // result is not read here.
        if (obbetixStatusRecurringJob == null || obbetixStatusRecurringJob?.isActive == false) {
            obbetixStatusRecurringJob = CoroutineScope(defaultDispatcher).launch {
                while (true) {
                    obbetixApiService.getObbetixStatus(vehicleId)
                    delay(MOBILIZE_STATUS_TIME_INTERVAL)
                }
            }
        }
    }

    /**
     * Loads the record by id, writes both fields onto it and saves it; nothing happens when no
     * record exists for the id.
     */
    private suspend fun updateVehicleObbetixDataInDb(
        mobilizationRequestStatus: Int?,
        isImmobilized: Boolean?
    ) {
        val vehicle = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()
        vehicle?.apply {
            this.mobilizationRequestStatus = mobilizationRequestStatus
            this.isMobilized = isImmobilized
        }?.let {
            VehicleManager.getInstance().saveVehicle(it)
        }
    }


    private var lastDataRecievedUpdateJob: Job? = null
    /**
     * Cancels the previous ticker so only one runs at a time. It then posts, once per second, the
     * elapsed time since lastUpdatedAt. For example, a time 90,000 ms ago passes 90000 to
     * formatMovementSince. A null lastUpdatedAt gives a diff of 0.
     */
    internal fun postLastUpdatedAtTime(lastUpdatedAt: Long?, mContext: Context) {
        lastDataRecievedUpdateJob?.cancel()
        lastDataRecievedUpdateJob = viewModelScope.launch {
            while (true) {
                val diff =
                    System.currentTimeMillis() - (lastUpdatedAt ?: System.currentTimeMillis())
                this@LocationFragmentViewModel.lastUpdatedAt.postValue(
                    formatMovementSince(diff, mContext)
                )
                delay(1000)
            }
        }
    }


    /**
     * Posted by getVehicleCurrentLocation's callback 60 s after each response, forming the loop
     * request, callback, postDelayed, runnable, request.
     */
    val runnable = Runnable {
        if (isVmCleared) return@Runnable
        getVehicleCurrentLocation()
    }

    private var todayReportFetchingJob: Job? = null

    /**
     * Codes 3, 1, 10, 2, 6 and 11 each have their own string id; null and any other code use the
     * default.
     */
    internal fun getLastMovementText(movementStatus: Int?): String {
        val id = when (movementStatus) {
            3 -> AppResourceIds.movementTextStatus3
            1 -> AppResourceIds.movementTextStatus1
            10 -> AppResourceIds.movementTextStatus10
            2 -> AppResourceIds.movementTextStatus2
            6 -> AppResourceIds.movementTextStatus6
            11 -> AppResourceIds.movementTextStatus11
            else -> AppResourceIds.movementTextDefault
        }
        return resources?.getString(id) ?: ""
    }

    /**
     * The value is parsed as a Long and subtracted from the current time. A non-numeric value is
     * caught and yields an empty string, and empty elapsed text returns an empty string rather
     * than a format with a blank.
     */
    internal fun getMovementSinceTime(seconds: String?): String {
        val timePassed =
            if (seconds != null)
                try {
                    DateTimeUtils.formatElapsedTime(System.currentTimeMillis() - seconds.toLong(), context) ?: ""
                } catch (e: Exception) {
                    ""
                }
            else ""

        return if (timePassed.isNotEmpty())
            String.format(getAppString(AppResourceIds.movementSinceFormat), timePassed)
        else
            ""
    }

    //region functions
    private var locationListenerJob: Job? = null

    /**
     * Collects repository updates for the ViewModel's lifetime. It keeps only those whose uniqueId
     * equals the current vehicleId as a string, so it follows changeVehicleId.
     */
    private fun observeVehicleDetailForTodayReport() {
        viewModelScope.launch {
            vehiclesRepository.getUpdateChannel().collect { update ->
                val vehicleDataModel = update.getValue()
                if (vehicleDataModel?.uniqueId == vehicleId.toString()) {
                    todayReport.value = vehicleDataModel?.todayReport
                }
            }
        }
    }

    private fun openLiveTrackWebSocket() {
        // Skips only an explicit false GPS flag or true expiry; a null vehicle or null flags still
        // open the stream.
        if (vehicle?.isGpsInstalled == false || vehicle?.isExpired == true) return
        val trackedVehicleId = vehicleId
        // Cancels the repository's live track and the old collector before starting, so only one
        // collector feeds the marker.
        cancelLocationDataWebSocket()
        locationListenerJob?.cancel()

        locationListenerJob = viewModelScope.launch(Dispatchers.Main) {
            val trackUpdateSource = vehicleLiveTrackRepository.observeVehicleTrack(trackedVehicleId.toString())

            // Parsing runs on IO through flowOn. The buffer keeps up to 100 parsed messages and
            // drops the oldest when the main-thread collector falls behind, so recent fixes win.
            flow {
                trackUpdateSource.collect { message ->
                    gson.fromJson(message.toString(), VehicleTrackSocketModel::class.java)?.let { emit(it) }
                }
            }
                .buffer(webSocketLiveLocationFlowBufferSize, BufferOverflow.DROP_OLDEST)
                .flowOn(Dispatchers.IO)
                .collect { socketModel ->
                    vehicleTrackSocketModel = socketModel
                    val latitude = socketModel.latitude
                    val longitude = socketModel.longitude
                    // Messages without coordinates are still kept in vehicleTrackSocketModel but
                    // do not move the marker. Each fix is stamped with the arrival time that
                    // getTimeToAnimateMarker compares.
                    if (latitude != null && longitude != null) {
                        latestLocationData = LocationCoordinateData(
                            latitude.toDouble(),
                            longitude.toDouble(),
                            System.currentTimeMillis()
                        )
                        updateMarkerOnMap()
                    }
                }
        }
    }

    private val webSocketLiveLocationFlowBufferSize = 100

    /**
     * Ends both the collector and the repository connection, whereas cancelLocationDataWebSocket
     * only calls cancelLiveTrack and leaves locationListenerJob running.
     */
    private fun stopLiveTrackWebSocket() {
        locationListenerJob?.cancel()
        vehicleLiveTrackRepository.disconnect()
    }
    private fun cancelLocationDataWebSocket() {
        vehicleLiveTrackRepository.cancelLiveTrack()
    }

    private fun stopMarkerAnimation() {
        markerAnimationJob?.cancel()
        isMarkerAnimationInProgress = false
    }

    /**
     * On an error, the next attempt is scheduled in 60 s. On success with a body, the data is
     * merged into the stored record and the next attempt is scheduled. A success without a body
     * schedules nothing, so the loop stops until updateVehicleData calls this again.
     */
    private fun getVehicleCurrentLocation() {
        call = httpApiService.getVehicleTrack(vehicleId)
        call?.enqueue(object : RetryingCallback<Vehicle>() {
            override fun handleError(call: Call<Vehicle>, t: Throwable) {
                handler.postDelayed(
                    runnable, GET_CURRENT_LOCATION_TIME
                )
            }

            override fun handleSuccess(call: Call<Vehicle>, response: Response<Vehicle>) {
                response.body()?.let { vehicleTrack ->
                    updateDataInDataManager(vehicleId, vehicleTrack)
                    handler.postDelayed(
                        runnable,
                        GET_CURRENT_LOCATION_TIME
                    )
                }
            }
        })
    }

    private fun cancelRecurringCall() {
        obbetixStatusRecurringJob?.cancel()
    }

    /**
     * Drops the old stream and collector, then opens a fresh one with the same gating checks.
     */
    fun onRestart() {
        stopLiveTrackWebSocket()
        openLiveTrackWebSocket()
    }

    /**
     * Polls every 3 minutes until cancelled; the delay is also a cancellation point, so cancelling
     * never waits a full interval.
     */
    private fun getVehicleDetailRecurringJob() = viewModelScope.launch {
        while (true) {
            if (!isActive) break
            vehiclesRepository.fetchAndPublishVehicle(vehicleId)
            delay(TODAY_REPORT_POLLING_INTERVAL_IN_MILLIS)
        }
    }

    fun cancelFetchingVehicleDetailsRecurringJob() {
        if (todayReportFetchingJob?.isActive == true)
            todayReportFetchingJob?.cancel()
    }

    /**
     * Clears pending runnables, cancels the request, stops the animation and nulls every position
     * before swapping the id, so nothing for the old vehicle moves the marker afterwards. It
     * starts no fetch itself; loading the new vehicle needs a later call such as
     * getVehicleDetails.
     */
    fun changeVehicleId(vehicleId: Long, resources: Resources) {
        isPolylineFetchInProgress.value = true
        isVehicleDetailInProgress.value = true
        cancelLocationDataWebSocket()
        stopMarkerAnimation()
        handler.removeCallbacksAndMessages(null)
        call?.cancel()
        fromLocationData = null
        latestLocationData = null
        currentLatLng.value = null
        _markerPosLatLngLiveData.value = null
        this.vehicleId = vehicleId
        this.resources = resources
    }

    fun getVehiclePolylineData(): LiveData<ResultHolder<Any>> {
        val vehicleId = this.vehicleId
        // Reads the range when called, so each call uses the filter's current selection.
        val dateRange = dateTimeFilterManager.currentRange
        return cardsHttpApiService.fetchPolylines(
            vehicleId,
            dateRange.start ?: 0L,
            dateRange.end ?: 0L
        )
    }

    fun startFetchingVehicleDetailsRecurringJob() {
        // Kept so that onStop and cancelFetchingVehicleDetailsRecurringJob can cancel this poll.
        todayReportFetchingJob = getVehicleDetailRecurringJob()
    }

    /**
     * The last socket fix is persisted before polling stops, while socketModel still holds it.
     */
    fun onStop() {
        stopLiveTrackWebSocket()
        updateSocketDataInDataManager()
        cancelFetchingVehicleDetailsRecurringJob()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleDetail(event: BaseEvent) {
        // A success event counts only when its object is a VehicleDataModel for this vehicle; it
        // then becomes vehicle and is fanned out. A failure event's object is cast to String for
        // the error LiveData.
        if (event.message == "notify_single_vehicle_updated_success") {
            if ((event.`object` as? VehicleDataModel)?.uniqueId == vehicleId.toString()) {
                vehicle = event.`object` as VehicleDataModel
                updateVehicleData()
            }
        } else if (event.message == "data_single_vehicle_updated_failure") {
            singleVehicleCallThrowable.value = event.getObject() as String
            isVehicleDetailInProgress.value = false
        }
    }

    /**
     * Shows the cached record right away, but fans it out and clears the progress flag only when
     * its vehicleUpdatedAt is within the offset in seconds. For example, 30 s old against an
     * offset of 60 fans out now. A fresh fetch is requested in every case, including when there is
     * no cached record.
     */
    fun getVehicleDetails() {
        viewModelScope.launch {
            val vehicle = VehicleManager.getInstance().getVehicleDataByUniqueId(vehicleId.toString()).await()
            vehicle?.let {
                this@LocationFragmentViewModel.vehicle = it
                vehicleCTA.value = this@LocationFragmentViewModel.vehicle
                this@LocationFragmentViewModel.vehicle?.vehicleUpdatedAt?.let { v ->
                    val diff = millisToSeconds(System.currentTimeMillis() - v.toLong())
                    if (diff <= LogoutManager.getVehicleUpdateOffset()) {
                        isVehicleDetailInProgress.value = false
                        updateVehicleData()
                    }
                }
            }
            VehicleManager.getInstance().fetchVehicleDetails(vehicleId.toString())
        }
    }

    /**
     * Fans the current record out to every LiveData, then starts the track request and the socket.
     * fromLocationData and latestLocationData are seeded with the same stored position, so the
     * first socket fix animates from it.
     */
    private fun updateVehicleData() {
        this@LocationFragmentViewModel.postLastUpdatedAtTime(
            vehicle?.vehicleMovementStatus?.lastUpdatedAt, context
        )
        _liveStreamMutableLiveData.value = (vehicle?.vehicleMovementStatus?.lastUpdatedAt).isLocationStale()
        _lastTollInfo.value = vehicle?.lastFastagTransaction
        vehicle?.let {
            updateData(it)
            sendVehicleUpdateEvent(it)
        }
        vehicleIconLiveData.value = vehicle?.vehicleIcon
        todayReport.value = vehicle?.todayReport
        vehicleCTA.value = vehicle
        getVehicleCurrentLocation()
        vehicle?.location?.let { orientationLiveData.value = it.orientation }
        vehicle?.location?.latLng?.let { latLng ->
            fromLocationData =
                LocationCoordinateData(latLng.latitude, latLng.longitude, System.currentTimeMillis())
            latestLocationData =
                    LocationCoordinateData(latLng.latitude, latLng.longitude, System.currentTimeMillis())
            currentLatLng.value = latLng
        }
        vehicle?.location?.speed?.let { speedLiveData.value = it }
        _dtcFaultCountMutableLiveData.value = vehicle?.dtcFaultCount
        openLiveTrackWebSocket()
        isVehicleDetailInProgress.value = false
        val mStatus = vehicle?.vehicleMovementStatus?.movementStatus
        val timeInSeconds = vehicle?.vehicleMovementStatus?.movementSince
        _troubleShootingViewMutableLiveData.value = Pair(mStatus, timeInSeconds)
        // Runs as a coroutine because initialiseObbetixData suspends on the database read and
        // save.
        viewModelScope.launch {
            val needsImmobilization = vehicle?.isUsesImmobilization
            val permissions = vehicle?.vehiclePermissions
            val isVehicleExpired = vehicle?.isExpired
            val canImmobilize = canImmobilize(
                needsImmobilization,
                permissions,
                isVehicleExpired
            )
            // Obbetix state and polling are set up only when VehicleUtils.canImmobilize allows
            // it for this vehicle.
            if (canImmobilize) {
                initialiseObbetixData(
                    vehicle?.mobilizationRequestStatus,
                    vehicle?.isMobilized
                )
            }
        }
    }

    /**
     * Only the "UPDATE_BMS_STATUS" message is handled; other WarningEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivingBmsStatueUpdate(bmsStatusUpdateEventBus: WarningEvent) {
        if (bmsStatusUpdateEventBus.message == "UPDATE_BMS_STATUS") {
            _bmsMobilizeUpdateMutableLiveData.value =
                bmsStatusUpdateEventBus.`object` as? Int
        }
    }

    /**
     * A success result is stamped with the requested vehicleId. A failure publishes a model with
     * false and that id. For an ApiError, its code is used as a string resource id for a toast.
     */
    fun postResetDeviceCommand(vehicleId: Long) {
        viewModelScope.launch {
            val response = vehiclesRepository.resetDevice(vehicleId)

            if (response is ApiResult.ResourceSuccess<*>) {
                _resetDeviceCommandMutableLiveData.value =
                    (response.data as ResetDeviceCommandResponseModel?)?.apply {
                        resetDeviceCommandData?.vehicleId = vehicleId
                    }
            }

            if (response is ApiResult.Failure) {
                response.message
                    ?: ErrorParser.extractErrorMessage(response.body)
                _resetDeviceCommandMutableLiveData.value = ResetDeviceCommandResponseModel(
                    false,
                    ResetDeviceCommandData(vehicleId = vehicleId)
                )
            }

            if (response is ApiResult.ApiError) {
                val code = response.code
                if (code != null) {
                    ToastUtils.showShortToast(getAppString(code.toInt()))
                }
            }
        }
    }
    //endregion

    override fun onCleared() {
        // Sets the flag first so a runnable already in flight does nothing. It then stops events,
        // the request, the obbetix loop (which lies outside viewModelScope), the animation and the
        // ticker, and finally clears the handler and disconnects the stream.
        super.onCleared()
        isVmCleared = true
        unregisterEventBus(this)
        call?.cancel()
        call = null
        cancelRecurringCall()
        markerAnimationJob?.cancel()
        markerAnimationJob = null
        lastDataRecievedUpdateJob?.cancel()
        lastDataRecievedUpdateJob = null
        handler.removeCallbacksAndMessages(null)
        vehicleLiveTrackRepository.disconnect()
    }

    companion object {
        /**
         * 60,000 ms. The obbetix interval is the same, and the vehicle-detail poll is 180,000
         * ms.
         */
        const val GET_CURRENT_LOCATION_TIME = 1000L * 60L
        const val MOBILIZE_STATUS_TIME_INTERVAL = 1000L * 60L
        /**
         * 1000 * 60 is Int arithmetic, and the trailing 3L makes the product the Long 180000.
         */
        const val TODAY_REPORT_POLLING_INTERVAL_IN_MILLIS = 1000 * 60 * 3L
    }

    /*region VehicleUpdated by socket or by api*/
    private fun updateDataInDataManager(vehicleId: Long, vehicleTrack: Vehicle) {
        // Merges the HTTP track into the stored record and saves it. Coordinates, address and
        // orientation are overwritten even when the track lacks them (null, or 0F for
        // orientation), while speed and movement status change only when present. Location fields
        // change only if the record already has a location, and updateData republishes before the
        // save.
        viewModelScope.launch {
            val vehicle = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()
            vehicle?.also { model ->
                val track = vehicleTrack.vehicleDataModel
                model.location?.apply {
                    latitude = track?.location?.latitude
                    longitude = track?.location?.longitude
                    track?.location?.speed?.let { speed ->
                        this@apply.speed = speed
                    }
                    address = track?.location?.address
                    orientation = track?.location?.orientation ?: 0F
                }
                model.lastFastagTransaction = track?.lastFastagTransaction
                model.todayReport = track?.todayReport
                model.dtcFaultCount = track?.dtcFaultCount
                track?.vehicleMovementStatus?.let {
                    model.vehicleMovementStatus = it
                }
                updateData(model)
            }?.let {
                VehicleManager.getInstance().saveVehicle(it)
            }
        }
    }

    internal fun updateSocketDataInDataManager() {
        // Merges the last socket message into the stored record, creating a Location if
        // coordinates arrive and none exists. If no message was received, the record is still
        // posted unchanged. The result is posted as a DataManagerEvent and is not saved here.
        viewModelScope.launch {
            val vehicle = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()
            vehicle?.also {
                vehicleTrackSocketModel?.let { v ->
                    v.latitude?.let { latitude ->
                        v.longitude?.let { longitude ->
                            val location = it.location ?: Location().also { newLocation ->
                                it.location = newLocation
                            }
                            location.latitude = latitude.toDouble().toString()
                            location.longitude = longitude.toDouble().toString()
                        }
                    }
                    v.orientation?.let { orientation ->
                        it.location?.orientation = orientation.toFloat()
                    }

                    v.speed?.let { speed ->
                        it.location?.apply {
                            // The raw socket speed is converted by getSpeedBasedOnDistanceUnit and
                            // paired with speedUnit from the last updateData.
                            this.speed =
                                UnitModel(v.getSpeedBasedOnDistanceUnit(speed.toDouble()), speedUnit)
                        }
                    }

                    v.motionStatusEnum?.let { motionStatus ->
                        it.vehicleMovementStatus?.movementStatus = motionStatus.toInt()
                    }
                    // movementSince is written on the in-memory vehicle, not on the loaded record.
                    // When msSinceSec is absent but a motion status is present, it is cleared to
                    // null.
                    v.msSinceSec?.let { msSinceSec ->
                        this@LocationFragmentViewModel.vehicle?.vehicleMovementStatus?.movementSince =
                            msSinceSec.toLong()
                    } ?: run {
                        v.motionStatusEnum?.let {
                            this@LocationFragmentViewModel.vehicle?.vehicleMovementStatus?.movementSince = null
                        }
                    }
                }
            }?.let { vehicleDataModel ->
                EventBus.getDefault()
                    .post((DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", vehicleDataModel)))
                _troubleShootingViewMutableLiveData.value =
                    Pair(
                        this@LocationFragmentViewModel.vehicle?.vehicleMovementStatus?.movementStatus,
                        this@LocationFragmentViewModel.vehicle?.vehicleMovementStatus?.movementSince
                    )
            }
        }
    }

    /**
     * Posts the record under "vehicle_data_received" so that other subscribers see each record
     * this class fans out.
     */
    private fun sendVehicleUpdateEvent(vehicleDataModel: VehicleDataModel) {
        EventBus.getDefault().post(
            VehicleDataReceivedEvent(
                "vehicle_data_received",
            vehicleDataModel
        )
        )
    }

    /**
     * A movement status of 0 skips the movement section, while null does not because null != 0.
     * Fault count, speed unit, subtitle, toll, fault LiveData and the one-hour report are always
     * refreshed. Toll and fault count are read back from vehicle, not from the argument. Any
     * exception is logged and leaves the remaining steps undone.
     */
    internal fun updateData(vehicleDataModel: VehicleDataModel) {
        try {
            if (vehicleDataModel.vehicleMovementStatus?.movementStatus != 0) {
                vehicle?.vehicleMovementStatus = vehicleDataModel.vehicleMovementStatus
                motionStatusLiveData.value = vehicleDataModel.vehicleMovementStatus?.movementStatus
                motionStatusText.value =
                    getLastMovementText(vehicleDataModel.vehicleMovementStatus?.movementStatus)
                _sinceMotionTimeLiveData.value =
                    getMovementSinceTime(vehicleDataModel.vehicleMovementStatus?.movementSince?.toString())

                motionStatusTextColor.value =
                    vehicleDataModel.vehicleMovementStatus?.movementStatus.getTypeColor()
                this@LocationFragmentViewModel.postLastUpdatedAtTime(
                    vehicleDataModel.vehicleMovementStatus?.lastUpdatedAt,
                    context
                )
                _liveStreamMutableLiveData.value = (vehicleDataModel.vehicleMovementStatus?.lastUpdatedAt).isLocationStale()
            }
            vehicle?.dtcFaultCount = vehicleDataModel.dtcFaultCount
            speedUnit = vehicleDataModel.location?.speed?.unit
            currentLocationText.value =
                formatSubtitle(
                    vehicleDataModel.location?.address,
                    vehicleDataModel.vehicleMovementStatus?.movementStatus, resources
                )
            _lastTollInfo.value = vehicle?.lastFastagTransaction
            _dtcFaultCountMutableLiveData.value = vehicle?.dtcFaultCount
            vehicleDataModel.vehicleStats?.lastOneHourReport?.let {
                _lastOneHourReportLiveData.value = it
            }
        } catch (e: Exception) {
            LoggerHelper.INSTANCE.logInfo(e.message.toString())
        }
    }
    /*endregion*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: VehicleIconDetailsEvent) {
        // Takes the icon from the event's object for the first two messages, checked by type, and
        // from the current record once the icon manager reports it is ready.
        when (vehicleIconDetailsEventBus.message) {
            "icon_changed_success_event" -> {
                if (vehicleIconDetailsEventBus.`object` is VehicleIconDetail)
                    vehicleIconLiveData.value = vehicleIconDetailsEventBus.`object` as VehicleIconDetail
            }
            "vehicle_icon_received_success" -> {
                if (vehicleIconDetailsEventBus.`object` is VehicleDetails) {
                    vehicleIconLiveData.value = (vehicleIconDetailsEventBus.`object` as VehicleDetails).iconDetails
                }
            }
            "vehicle_icon_manager_initialised" -> {
                vehicleIconLiveData.value = vehicle?.vehicleIcon
            }
        }
    }

    /*region Add Obbetix to the vehicle*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObbetixMain(event: ObbetixEvent) {
        // A status result is turned into initialiseObbetixData input: mobilized 0 passes false,
        // and with request status 0 that shows banner 3. A successful request, either way, starts
        // polling, and a failure toasts the event's text or a default string.
        when (event.message) {
            "get_obbetix_status_success" -> {
                (event.`object` as? ObbetixData)?.let { obbetixData ->
                    viewModelScope.launch {
                        val isImmobilized = (obbetixData.mobilized == 0)
                        initialiseObbetixData(obbetixData.mobilizationRequestStatus, !isImmobilized)
                    }
                }
            }

            "on_immob_req_success" -> startMobilityStatusRecurringJob()

            "on_mob_req_success" -> startMobilityStatusRecurringJob()

            "on_immob_req_failure", "on_mob_req_failure" -> {
                val errorMessage = event.`object` as? String
                    ?: getAppString(AppResourceIds.obbetixRequestFailed)
                ToastUtils.showLongToast(errorMessage)
            }
        }
    }

    /*endregion*/

    /*region Initialise obbetix state listener*/

    private val _mobilizationBannerMutableLiveData = MutableLiveData<Int>()
    /**
     * Values 0 to 3 come only from initialiseObbetixData; see there for which status and flag give
     * which value.
     */
    val mobilizationBannerLiveData: LiveData<Int> = _mobilizationBannerMutableLiveData
    /*endregion*/

    private var _resetDeviceCommandMutableLiveData = MutableLiveData<ResetDeviceCommandResponseModel?>()
    /**
     * Receives one model per reset attempt, always carrying the requested vehicleId, whether it
     * succeeded or failed.
     */
    val resetDeviceCommandLiveData: LiveData<ResetDeviceCommandResponseModel?> = _resetDeviceCommandMutableLiveData

    /**
     * Set once, from the record loaded by the init block.
     */
    val vehicleMutableLiveData = MutableLiveData<VehicleDataModel?>()

    /**
     * The current record. It is replaced by the init load, getVehicleDetails and success events;
     * updateData and updateSocketDataInDataManager change its fields in place.
     */
    var vehicle: VehicleDataModel? = null

    init {
        // Injection must come first: lateinit services such as vehiclesRepository are read by
        // observeVehicleDetailForTodayReport, and events may arrive once registered. The record
        // loads asynchronously, so vehicle can still be null when the first events arrive.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        viewModelScope.launch {
            vehicle = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()
            vehicleMutableLiveData.value = vehicle

        }
        registerEventBus(this)
        observeVehicleDetailForTodayReport()
    }

}
