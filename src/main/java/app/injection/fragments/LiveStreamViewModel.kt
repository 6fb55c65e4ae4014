/*
 * Drives a vehicle live-video screen: it asks the repository to connect a stream for the set
 * vehicle, polls session details until the stream is active, then runs a main-thread countdown of
 * the session's remaining seconds and refreshes the details as it runs. Results reach the UI as
 * LiveData: a status and URL pair, the remaining seconds, and text for last update, speed and
 * address. A separate coroutine job polls vehicle status every 20 seconds, writes it into the
 * shared VehicleManager record and broadcasts it on EventBus. setVehicleId must be called before
 * loadVehicleData or the stream calls, because a null or 0 id makes them return without a request.
 * If the lookup manager is not yet initialised, the stream fetch waits for its EventBus event.
 */
package app.injection.fragments

import app.network.ApiResult
import app.vt.livestream.LiveStreamState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.expiry.InitialisableEvent
import app.common.DateFormats
import com.ixlevio.R
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import logging.ExceptionLogger
import app.ui.extensions.getAppString
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionData
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionRequestModel
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import injection.wiring.VtLookupManager
import injection.wiring.VtRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import vehicles.live.VehicleSocketRepository

class LiveStreamViewModel : ViewModel() {
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var vtRepository: VtRepository
    @Inject
    lateinit var vehiclesRepository: VehicleSocketRepository

    /**
     * Null or 0 means no vehicle; every request method checks both and returns early.
     */
    private var vehicleId : Long? = null
    /**
     * Replaced by each successful connect or details response; supplies the session id, camera
     * URLs, remaining seconds and banner and retry timings.
     */
    private var liveStreamData: LiveStreamConnectionData? = null
    private var vtLookupData: VTLookupDataBottomSheetModel? = null
    private var countDownTimer: CountDownTimer? = null
    private var isFrontCamera = true
    /**
     * Set true by a successful startStream; decides whether a finished countdown fetches the
     * session again or reports it stopped.
     */
    private var keepWatching=false
    private var collectJob: Job? = null
    /**
     * Milliseconds between vehicle status polls in startSessionCountdown.
     */
    private  val sessionAliveTimeout: Long = 20000
    /**
     * Milliseconds runSessionRestart waits before asking again when keep watching is on but the
     * server reports no remaining time.
     */
    private  val retryTimeout: Long = 10000
    private  val defaultAliveSeconds = 60L
    /**
     * Serves both as the fallback banner time and as the remaining-seconds threshold in
     * runSessionRestart.
     */
    private  val keepWatchingDefault = 10L
    private  val retryBufferDefault = 5L
    private  val streamResolution="640x480"
    private  val maxRetries = 10
    private  val streamMode="extend"


    /**
     * Counts non-active polls in launchSessionPoll; reset to 0 once the stream is active or the
     * limit is passed.
     */
    private var retryCount=0

    /**
     * Injection must run here, before any lateinit field is read; the EventBus registration is
     * undone in onCleared.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        registerEventBus(this)
    }
    private val lastUpdatedData = MutableLiveData<String>()
    /**
     * Exposes the same object read-only; the JvmName keeps the property getter from clashing with
     * getLastUpdatedLiveData on the JVM.
     */
    @get:JvmName("lastUpdatedLiveDataLazy") private val lastUpdatedLiveData: LiveData<String> by lazy {
        lastUpdatedData
    }

    private val speedData = MutableLiveData<String>()
    @get:JvmName("speedLiveDataLazy") private val speedLiveData: LiveData<String> by lazy {
        speedData
    }
    private val addressData = MutableLiveData<String>()
    @get:JvmName("addressLiveDataLazy") private val addressLiveData: LiveData<String> by lazy {
        addressData
    }

    /**
     * First is the status (a server status or one of "loading", "failed" or "disabled"); second is
     * the video URL, set only when the stream is active.
     */
    private val statusData = MutableLiveData<Pair<String?, String?>>()
    @get:JvmName("statusLiveDataLazy") private val statusLiveData: LiveData<Pair<String?, String?>> by lazy {
        statusData
    }

    private val sessionAliveData = MutableLiveData<Long>()
    /**
     * Returned as mutable by getSessionAliveData, so callers can also write the remaining seconds.
     */
    private val sessionAliveLiveData: MutableLiveData<Long> by lazy {
        sessionAliveData
    }

    /**
     * Uses postValue so it can be called from background coroutines; each missing field becomes
     * the not_available string instead of leaving the old value.
     */
    private fun updateData(vehicleDataModel: VehicleDataModel) {
        val lastUpdatedAt = vehicleDataModel.vehicleMovementStatus?.lastUpdatedAt
        if (lastUpdatedAt != null) {
            lastUpdatedData.postValue(
                DateFormats.INSTANCE.getDateTimeReversed().format(
                    lastUpdatedAt.toLong()
                )
            )
        } else {
            lastUpdatedData.postValue(getAppString(R.string.not_available))
        }
        speedData.postValue(
            vehicleDataModel.location?.speed?.getRoundedOffValueWithUnit()
                ?: getAppString(R.string.not_available)
        )
        addressData.postValue(
            vehicleDataModel.location?.address
                ?: getAppString(R.string.not_available)
        )
    }

    /**
     * Cancels any earlier job first so only one loop runs; the first fetch happens at once, then
     * every 20 seconds until cancelCollectJob or the ViewModel is cleared.
     */
    fun startSessionCountdown(){
        cancelCollectJob()
        collectJob = viewModelScope.launch(ioDispatcher) {
            // Polls the vehicle status for as long as this job stays active
            while (isActive){
                fetchVehicleData()
                delay(sessionAliveTimeout)
            }
        }
    }

    fun cancelCollectJob(){
        collectJob?.cancel()
    }

    /**
     * Fire-and-forget: the result is ignored, and nothing is sent when no session id is known.
     */
    fun stopStream() {
        liveStreamData?.sessionId?.let { sessionId ->
            viewModelScope.launch {
                vtRepository.disconnectLiveStream(sessionId)
            }
        }
    }

    /**
     * Sends the stream mode with the update; a success turns keep watching on, an ApiError or
     * Failure turns it off, and a missing session or vehicle sends nothing.
     */
    fun startStream() {
        viewModelScope.launch {
            val result = vtRepository.updateLiveStream(
                liveStreamData?.sessionId ?: return@launch, vehicleId?.let {
                    if (it == 0L) return@launch
                    LiveStreamConnectionRequestModel(
                        it,
                        streamResolution,
                        streamMode
                    )
                } ?: return@launch
            )
            if (result is ApiResult.ResourceSuccess) {
                setKeepWatching(true)
            }
            if (result is ApiResult.ApiError) {
                setKeepWatching(false)
            }
            if (result is ApiResult.Failure) {
                // A failure without a server message is logged as an unexpected exception.
                if (result.errorMessage == null) {
                    ExceptionLogger.log(result.throwable)
                }
                setKeepWatching(false)
            }
        }
    }

    /**
     * Only a successful status result reaches the cache and LiveData; errors are dropped and the
     * loop simply tries again later.
     */
    private suspend fun fetchVehicleData() {
        vehicleId?.let {
            if (it == 0L)
                return
            val result = vehiclesRepository.fetchVehicleStatus(it)
            if (result is ApiResult.ResourceSuccess) {
                updateDataInDataManager(it, result.data)
            }
        }
    }

    /**
     * Switches to the main thread because CountDownTimer delivers callbacks through the creating
     * thread's Looper; cancelling first guarantees a single timer, so each call restarts the count
     * from totalSeconds.
     */
    suspend fun startCountdown(totalSeconds: Long) {
        withContext(Dispatchers.Main) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(
                totalSeconds.toMillisLong(),
                TimeUnit.SECONDS.toMillis(1)
            ) {
                // With keep watching on, the session is fetched again instead of being reported as
                // stopped.
                override fun onFinish() {
                    if (isKeepWatching()){
                        runSessionRestart()
                    }else{
                        postStatusMessage(LiveStreamState.STOPPED.statusList?.firstOrNull(), null)
                        cancelTimer()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Refreshes the session details every 10 seconds
                    if (millisUntilFinished.millisToSeconds() % 10 == 0L) {
                        runSessionRestart()
                    }
                    sessionAliveData.postValue(millisUntilFinished.millisToSeconds())
                }
            }.apply {
                start()
            }
        }
    }

    /**
     * Refreshes the session and picks the next step from its state, the keep-watching flag and the
     * remaining seconds; an unknown session id does nothing.
     */
    private fun runSessionRestart(){
        viewModelScope.launch {
            val result = vtRepository.fetchLiveStreamDetails(
                liveStreamData?.sessionId ?: return@launch)
            if (result is ApiResult.ResourceSuccess) {
                liveStreamData = result.data?.liveStreamConnectionData
                val liveStreamState = LiveStreamState.fromStatus(liveStreamData?.liveStreamConnectStatus)
                if (liveStreamState==LiveStreamState.ACTIVE){
                    postStatusMessage(liveStreamData?.liveStreamConnectStatus,getVideoUrl())
                    // A null remaining time counts as 0, so keep watching with no time left waits
                    // 10 seconds and asks again without starting a countdown.
                    if (isKeepWatching() && (liveStreamData?.sessionAliveRemainingTimeInSeconds?.toLong() ?: 0L) <=0){
                        delay(retryTimeout)
                        runSessionRestart()
                        return@launch
                    }else if (isKeepWatching() && (liveStreamData?.sessionAliveRemainingTimeInSeconds?.toLong() ?:0L) >
                        keepWatchingDefault){
                        setKeepWatching(false)
                        startCountdown(
                            liveStreamData?.sessionAliveRemainingTimeInSeconds?.toLong()
                                ?: getDefaultAliveSeconds()
                        )
                        return@launch
                    }
                    startCountdown(
                        liveStreamData?.sessionAliveRemainingTimeInSeconds?.toLong()
                            ?: getDefaultAliveSeconds()
                    )
                }else{
                    // Any non-active state shows its own status without a URL and stops the
                    // countdown.
                    postStatusMessage(liveStreamData?.liveStreamConnectStatus,null)
                    cancelTimer()
                }
            }
            if (result is ApiResult.ApiError) {
                postStatusMessage("failed", null)
                cancelTimer()
            }
            if (result is ApiResult.Failure) {
                if (result.errorMessage == null) {
                    ExceptionLogger.log(result.throwable)
                }
                postStatusMessage("failed", null)
                cancelTimer()
            }
        }
    }
    /**
     * The cached vehicle fields load in their own coroutine while the status shows "loading" and
     * the stream fetch either starts now or waits for the lookup event.
     */
    fun loadVehicleData() {
        viewModelScope.launch {
            vehicleId?.let {
                if (it == 0L) return@launch
                val data = VehicleManager.getInstance().getVehicleDataById(it).await()
                data?.let { vehicle ->
                    updateData(vehicle)
                }
            }
        }
        postStatusMessage("loading",null)
        if (!VtLookupManager.getInstance().isInitialised()){
            VtLookupManager.getInstance().startIfNeeded()
            return
        }
        fetchStreamStatus()
    }

    private fun postStatusMessage(status: String?,url: String?) {
        statusData.postValue(Pair(status,url))
    }

    /**
     * Unlike startStream, the connect request carries no stream mode; the returned state decides
     * between polling, showing the video, stopped or "disabled".
     */
    fun fetchStreamStatus() {
        postStatusMessage("loading",null)
        viewModelScope.launch(ioDispatcher) {
            val result = vtRepository.connectLiveStream(vehicleId?.let { it ->
                if (it == 0L) return@launch
                LiveStreamConnectionRequestModel(
                    it,
                    streamResolution
                )
            } ?: return@launch
            )
            if (result is ApiResult.ResourceSuccess) {
                liveStreamData = result.data?.liveStreamConnectionData
                val liveStreamState = LiveStreamState.fromStatus(liveStreamData?.liveStreamConnectStatus)
               when(liveStreamState){
                      LiveStreamState.INITIATED -> launchSessionPoll()
                      LiveStreamState.ACTIVE -> {
                          postStatusMessage(liveStreamData?.liveStreamConnectStatus,getVideoUrl())
                          startCountdown(liveStreamData?.sessionAliveRemainingTimeInSeconds?.toLong()
                              ?: getDefaultAliveSeconds())
                      }
                   LiveStreamState.STOPPED -> {
                       postStatusMessage(LiveStreamState.STOPPED.statusList?.firstOrNull(),null)
                       cancelTimer()
                   }else->{
                        postStatusMessage("disabled", null)
                        cancelTimer()
                   }
                }
            }
            if (result is ApiResult.ApiError) {
                postStatusMessage("failed",null)
                cancelTimer()
            }
            if (result is ApiResult.Failure) {
                if (result.errorMessage == null) {
                    ExceptionLogger.log(result.throwable)
                }
                postStatusMessage(
                    "failed",
                    null
                )
                cancelTimer()
            }
        }
    }

   /**
    * Polls once a second while the session is not active; each non-active poll schedules the next
    * and then increments retryCount. After 11 non-active polls the count is 11, so the next
    * successful response reports "failed" whatever its state.
    */
   private fun launchSessionPoll(){
        viewModelScope.launch {
                val result = vtRepository.fetchLiveStreamDetails(
                    liveStreamData?.sessionId ?: return@launch
                )
                if (result is ApiResult.ResourceSuccess) {
                    liveStreamData = result.data?.liveStreamConnectionData
                    if (retryCount>maxRetries){
                        retryCount=0
                        postStatusMessage("failed", null)
                        cancelTimer()
                        return@launch
                    }
                    if (LiveStreamState.fromStatus(liveStreamData?.liveStreamConnectStatus) == LiveStreamState.ACTIVE) {
                        retryCount = 0
                        postStatusMessage(liveStreamData?.liveStreamConnectStatus, getVideoUrl())
                        startCountdown(liveStreamData?.sessionAliveRemainingTimeInSeconds?.toLong() ?: getDefaultAliveSeconds())
                    }else{
                        delay(1000)
                        launchSessionPoll()
                        retryCount +=1
                    }
                }
                if (result is ApiResult.ApiError) {
                    postStatusMessage("failed", null)
                    cancelTimer()
                }
                if (result is ApiResult.Failure) {
                    if (result.errorMessage == null) {
                        ExceptionLogger.log(result.throwable)
                    }
                    postStatusMessage("failed", null)
                    cancelTimer()
                }
        }
    }

    fun getStatusLiveData(): LiveData<Pair<String?, String?>> {
        return statusLiveData
    }

    fun getLastUpdatedLiveData(): LiveData<String> {
        return lastUpdatedLiveData
    }

    fun getDefaultAliveSeconds(): Long {
        return defaultAliveSeconds
    }

    /**
     * Server-provided banner seconds, or 10 before any session data exists.
     */
    fun getKeepWatchingTimeout(): Long {
        return liveStreamData?.keepWatchingBannerTimeInSeconds ?: keepWatchingDefault
    }

    fun getSessionAliveData(): MutableLiveData<Long> {
        return sessionAliveLiveData
    }

    fun getLiveStreamData(): LiveStreamConnectionData? {
        return liveStreamData
    }

    fun getAddressLiveData(): LiveData<String> {
        return addressLiveData
    }

    /**
     * Server-provided retry buffer seconds, or 5 without session data.
     */
    fun getRetryBufferSeconds(): Long {
        return liveStreamData?.retryLiveStreamBufferInSeconds ?: retryBufferDefault
    }

    fun getVtLookupData(): VTLookupDataBottomSheetModel? {
        return vtLookupData
    }

    fun getSpeedLiveData(): LiveData<String> {
        return speedLiveData
    }

    fun getVehicleId(): Long? {
        return vehicleId
    }

    /**
     * Reads the current camera choice; changing it affects only URLs posted afterwards.
     */
    fun getVideoUrl(): String? {
        return if(isFrontCamera){
            liveStreamData?.frontCameraVideoUrl
        }else{
            liveStreamData?.backCameraVideoUrl
        }
    }

    fun isKeepWatching():Boolean{
        return keepWatching
    }

    fun isFrontCameraSelected():Boolean{
        return isFrontCamera
    }

    fun setKeepWatching(value:Boolean){
        keepWatching=value
    }

    fun setFrontCameraSelected(value:Boolean){
        isFrontCamera=value
    }

    fun setVtLookupData(value: VTLookupDataBottomSheetModel?){
        vtLookupData=value
    }

    fun setVehicleId(value:Long?){
        vehicleId=value
    }

    fun setLiveStreamData(value:LiveStreamConnectionData?){
        liveStreamData=value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVtLookUpDataManagerEventReceived(initialisableEvent: InitialisableEvent) {
      // Other messages are ignored; this resumes the fetch that loadVehicleData deferred.
      when(initialisableEvent.message){
          "vt_lookup_data_manager_initialised" -> fetchStreamStatus()
      }
    }

    /**
     * Stops the main-thread timer, which viewModelScope cancellation does not reach, and ends
     * EventBus delivery.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        unregisterEventBus(this)
    }

    /**
     * Copies the fetched fields onto the cached record for this id, refreshes the LiveData and
     * broadcasts the record; nothing happens if the cache returns null.
     */
    private fun updateDataInDataManager(
        vehicleId: Long,
        vehicle: Vehicle?
    ) {
        viewModelScope.launch {
            val data = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()
            data?.let { vehicleData ->
                data.location=vehicle?.vehicleDataModel?.location
                data.vehicleMovementStatus=vehicle?.vehicleDataModel?.vehicleMovementStatus
                // A missing movement status or fault count is stored as 0 rather than null.
                data.vehicleMovementStatus?.movementStatus=vehicle?.vehicleDataModel?.vehicleMovementStatus?.movementStatus ?: 0
                data.dtcFaultCount=vehicle?.vehicleDataModel?.dtcFaultCount ?: 0
                data.vehicleStats=vehicle?.vehicleDataModel?.vehicleStats
                updateData(vehicleData)
                EventBus.getDefault()
                    .post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", vehicleData))
            }
        }
    }

    /**
     * Stops callbacks but keeps the reference; the next startCountdown replaces it.
     */
    fun cancelTimer(){
        countDownTimer?.cancel()
    }

}
