/*
 * Keeps a vehicle list adapter in step with live socket position updates for the rows around the
 * visible range, schedules expiring-vehicle checks for visible rows, and sends device reset
 * commands. Every adapter access is null-safe, so filters, refreshes and paging do nothing until
 * setAdapter has been called. refreshVehicles closes any earlier subscription, gathers unique ids
 * around the visible window, and opens a track channel from the repository. Each parsed message
 * changes the cached vehicle model in place and then reloads the whole list into the adapter as
 * its pending list. Reset command outcomes reach observers through resetDeviceCommandLiveData.
 */
package app.vehicle.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.PaginatedAdapter
import app.base.PaginatedViewModel
import app.callback.AlertSourceFilter
import app.config2.SingleEventLiveData
import app.devices2.VehicleFragmentRepository
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.network.ApiResult
import app.network.ErrorParser
import app.socket.SocketConfig
import app.tabs3.VehicleListAdapter
import app.ui.extensions.getAppString
import scroll.RecyclerEndlessScrollListener
import app.util.ToastUtils
import app.vehicle.filter.AlwaysTrueFilter
import app.vehicle.filter.GpsInstalledExpiredFilter
import app.vehicle.filter.GpsNotInstalledFilter
import app.vehicle.filter.MovementStatus1Filter
import app.vehicle.filter.MovementStatus10Filter
import app.vehicle.filter.MovementStatus11Filter
import app.vehicle.filter.MovementStatus3Filter
import app.vehicle.filter.MovementStatus6Filter
import app.vehicle.filter.VehicleStateFilter
import com.google.gson.Gson
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandData
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

class VehicleTrackViewModel : PaginatedViewModel() {

    /**
     * Set only through setAdapter; while null, every method that reads it quietly does nothing.
     */
    private var adapter: VehicleListAdapter? = null
    /**
     * Filled by the injection in init; calling cancelAll before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  vehicleFragmentRepository: VehicleFragmentRepository
    /**
     * The socket collection started by refreshVehicles, kept so that cancelAll can stop it.
     */
    private var job: Job? = null
      /**
       * Extra rows added on each side of the visible window when choosing which vehicles to
       * subscribe to.
       */
      private val pageSize = 5
      private val gson: Gson by lazy { createGson() }
      /**
       * Gates sendVisibleVehicleIds; the scroll listener sets it back to true whenever scrolling
       * goes idle.
       */
      private var scrollLoadEnabled = true
      private val vehicleListMutable = MutableLiveData<Boolean>()
      private val vehicleList: LiveData<Boolean> = vehicleListMutable
      /**
       * List position that must be passed before the next batch loads; it grows by 50 per batch.
       */
      private var visibleCount = 50
      private val loadThreshold = 10
      /**
       * Fired as a one-shot event each time scrolling settles to idle.
       */
      private val resetCommandMutable = SingleEventLiveData<Boolean>()
      val resetCommand: LiveData<Boolean> = resetCommandMutable
      /**
       * Carries both real reset responses and a built failure model, so observers can tell which
       * vehicle the outcome concerns.
       */
      private val resetCommandSyncMutable = MutableLiveData<ResetDeviceCommandResponseModel?>()
      val resetDeviceCommandLiveData: LiveData<ResetDeviceCommandResponseModel?> =
          resetCommandSyncMutable

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * Each apply method hands a new filter instance to the adapter's addFilter and does nothing
     * when no adapter is set.
     */
    fun applyAlwaysTrueFilter(){
        adapter?.addFilter(AlwaysTrueFilter())
    }

    fun applyMovementStatus6Filter(){
        adapter?.addFilter(MovementStatus6Filter())
    }

    fun applyGpsInstalledExpiredFilter(){
        adapter?.addFilter(GpsInstalledExpiredFilter())
    }

    fun applyMovementStatus1Filter(){
        adapter?.addFilter(MovementStatus1Filter())
    }

    fun applyMovementStatus10Filter(){
        adapter?.addFilter(MovementStatus10Filter())
    }

    fun applyMovementStatus11Filter(){
        adapter?.addFilter(MovementStatus11Filter())
    }

    fun applyGpsNotInstalledFilter(){
        adapter?.addFilter(GpsNotInstalledFilter())
    }

    fun applyMovementStatus3Filter(){
        adapter?.addFilter(MovementStatus3Filter())
    }

    fun applyVehicleStateFilter(stateFilter:Int){
        adapter?.addFilter(VehicleStateFilter(stateFilter))
    }

    /**
     * Called before every new subscription and from onCleared, so at most one track channel stays
     * open.
     */
    fun cancelAll(){
        job?.cancel()
        vehicleFragmentRepository.closeVehicleTrackUpdates()
    }

    fun getVehicleAdapter(): VehicleListAdapter? {
        return adapter
    }

    override fun createScrollListener(layoutManager: LinearLayoutManager): RecyclerEndlessScrollListener {
        return object : RecyclerEndlessScrollListener(layoutManager, loadThreshold) {
            /**
             * The gate in onScrolled passes only while the view model is not loading and
             * hasMorePages returns false, that is, when total items are at least 50.
             */
            override fun isLastPage(): Boolean = this@VehicleTrackViewModel.isLoading()

            override fun isLoading(): Boolean = hasMorePages()

            /**
             * Loading is started from onScrolled below, not through this hook.
             */
            override fun loadMore() {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Load the next batch once the last visible item comes within the threshold
                if (!isLastPage() && !isLoading() && lastVisibleItem > visibleCount - loadThreshold && lastVisibleItem >= 0) {
                    // With visibleCount 50 and threshold 10, this fires once item 41 becomes last
                    // visible; visibleCount then becomes 100, so the next batch waits for item 91.
                    fetchDataFromServer(false)
                    visibleCount += 50
                }
            }
            /**
             * Only the idle state matters here; dragging and settling are ignored.
             */
            override fun onStateChanged(view: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setScrollLoadEnabled(true)
                    resetCommandMutable.value = true
                }
            }
        }
    }

    /**
     * The old subscription is cancelled even when sockets are disabled, so disabling leaves no
     * channel open.
     */
    fun refreshVehicles(sourceFilter: AlertSourceFilter?) {
        viewModelScope.launch {
            cancelAll()
            if (!SocketConfig.isSocketEnabled()) return@launch
            // Launched straight in viewModelScope and stored, so cancelAll can stop it apart from
            // the outer coroutine.
            job = viewModelScope.launch {
                loadVehicleDetails(sourceFilter)
            }
        }
    }

    private suspend  fun loadVehicleDetails(sourceFilter: AlertSourceFilter?) {
           // Returns early when the filter or either bound is null.
           var startIndex = sourceFilter?.first as Int? ?: return
           var endIndex =  sourceFilter?.second as Int? ?: return
            if (startIndex == -1 || endIndex == -1) return

            // Example: visible 12..20 with 30 rows gives start 7 and end 25; with 22 rows the end
            // becomes 22, and a start of 3 becomes 0.
            startIndex = if (startIndex - pageSize > 0) startIndex - pageSize else 0
            endIndex = if (adapter?.getCurrentList() != null && adapter?.getCurrentList()!!.size > endIndex + pageSize) endIndex + pageSize else adapter?.getCurrentList()?.size ?: endIndex
            val vidList = mutableListOf<String?>()
            // The range is inclusive, and the size check skips any index past the list, such as an
            // end equal to the size.
            for (i in startIndex..endIndex) {
                adapter?.getCurrentList()?.let {
                    if (it.size > i) vidList.add((it[i] as VehicleDataModel).uniqueId)
                }
            }

            // The ids go to the repository as one string joined with ", ".
            val channel = vehicleFragmentRepository.getVehicleTrackUpdates(vidList.joinToString())
            // Parse the raw socket messages off the main thread
            flow {
                // Messages that parse to null are dropped; text that is not valid JSON makes
                // JSONObject throw and ends the flow.
                channel.collect { message ->
                    VehicleTrackSocketModel.getObjectFromJson(JSONObject(message))?.let {
                        emit(it)
                    }
                }
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Runs in the collecting coroutine, one update at a time in arrival order,
                    // each waiting for its lookup.
                    updateVehicleFromSocket(it)
                }

    }


    fun fetchVehicleList() {
        viewModelScope.launch {
            vehicleListMutable.value = true
            // If the result is not a List, the safe cast yields null and the adapter is left
            // unchanged.
            val list = VehicleManager.getInstance().getAllVehiclesAsync().await() as? List<VehicleDataModel>
            list?.let {
                getVehicleAdapter()?.setPendingList(it)
            }
        }
    }

    /**
     * Unlike loadVehicleDetails, this uses the exact visible range with no padding, and rows whose
     * id is null are skipped.
     */
    fun sendVisibleVehicleIds(movableIndexes: AlertSourceFilter?) {
        if (scrollLoadEnabled) {
            val startIndex = movableIndexes?.first as Int?
            val endIndex =  movableIndexes?.second as Int?
            startIndex?.let {
                endIndex?.let{
                    // This return leaves the whole function, not just the enclosing let.
                    if (startIndex == -1 || endIndex == -1) return
                    val visibleIds = mutableListOf<Long?>()
                    for (index in startIndex..endIndex) {
                        adapter?.getCurrentList()?.let {
                            if (it.size > index) {
                               (it[index] as VehicleDataModel).id?.let{
                                   visibleIds.add(it.toLong())
                               }
                            }
                        }
                    }

                    VehicleManager.getInstance().scheduleExpiringVehicles(visibleIds)
                }
            }
        }
    }

    /**
     * Does nothing when no vehicle matches vid; otherwise it changes the cached model in place,
     * skipping location fields when location is null.
     */
    private suspend fun updateVehicleFromSocket(socketModel: VehicleTrackSocketModel) {
            val vehicleModel = VehicleManager.getInstance().getVehicleDataById(socketModel.vid).await()
            vehicleModel?.let {
                vehicleModel.location?.latitude = socketModel.latitude.toString()
                vehicleModel.location?.longitude = socketModel.longitude.toString()
                socketModel.orientation?.let { orientation ->
                    vehicleModel.location?.orientation = orientation.toFloat()
                }
                vehicleModel.location?.speed?.value = socketModel.getSpeedBasedOnDistanceUnit(socketModel.speed)
                vehicleModel.vehicleMovementStatus?.lastUpdatedAt = socketModel.timestamp
                val movementStatus = socketModel.motionStatusEnum
                movementStatus?.let{ vehicleModel.vehicleMovementStatus?.movementStatus = it.toInt()
                }
                val msSinceSec = socketModel.msSinceSec
                // A present msSinceSec sets movementSince; a status with no msSinceSec clears it;
                // if both are absent, the old value stays.
                if (msSinceSec != null) {
                    vehicleModel.vehicleMovementStatus?.movementSince = msSinceSec.toLong()
                } else if (movementStatus != null) {
                    vehicleModel.vehicleMovementStatus?.movementSince = null
                }
                // The full vehicle list is reloaded into the adapter after every single socket
                // update.
                fetchVehicleList()
            }
    }

    /**
     * Matches the step of 50 that the scroll listener adds to visibleCount.
     */
    override fun getPageSize(): Int {
        return 50
    }

    /**
     * The base class gets no paginated adapter; the list lives in the separate adapter field.
     */
    override fun getAdapter(): PaginatedAdapter? {
        return null
    }

    override fun hasMorePages(): Boolean {
        return getTotalItems() < getPageSize()
    }

    /**
     * The sublist end is exclusive, unlike the inclusive ranges above. Example: start 0, end 50
     * with 30 rows takes rows 0..29, and total items becomes the count of non-null ids. An empty
     * or missing list sets the total to 0 and leaves the loading flag as it was.
     */
    override fun fetchPage(startIndex: Int, endIndex: Int, reset: Boolean) {
        var startIndex =startIndex
        var endIndex = endIndex
        val vidList =   mutableListOf<Long?>()
            adapter?.getCurrentList()?.let {
               if(it.isNullOrEmpty()) null else it
            }?.let{
                if (it.size <= endIndex) endIndex = it.size
                // When start is not below the clamped end, an empty id list is scheduled and the
                // total becomes 0.
                if (startIndex < endIndex) {
                    it.subList(startIndex, endIndex).forEach{
                        (it as VehicleDataModel).id?.let{
                            vidList.add(it.toLong())
                        }
                    }
                }

                setTotalItems(vidList.size)
                VehicleManager.getInstance().scheduleExpiringVehicles(vidList)
                setLoading(false)
        }?:let{
            setTotalItems(0)
        }
        }



    fun getVehicleList(): LiveData<Boolean> = vehicleList

    /**
     * Brings the first load trigger back to item 41.
     */
    fun resetVisibleCount() {
        visibleCount = 50
    }

    fun setScrollLoadEnabled(enabled: Boolean) {
        scrollLoadEnabled = enabled
    }

    fun setAdapter(vehicleAdapter: VehicleListAdapter?) {
        adapter = vehicleAdapter
    }

    fun postResetDeviceCommand(vehicleId: Long) {
        viewModelScope.launch {
            when (val response = vehicleFragmentRepository.resetDeviceCommand(vehicleId)) {
                is ApiResult.ResourceSuccess -> {
                    // The response data is stamped with the requested vehicle id before it is
                    // posted.
                    response.data?.resetDeviceCommandData?.apply {
                        this.vehicleId = vehicleId
                    }
                     resetCommandSyncMutable.postValue(response.data)
                }
                is ApiResult.Failure -> {
                    if (response.errorBody == null||response.errorBody == null) {
                        ErrorParser.extractErrorMessage(response.errorBody)
                    }
                         // Failures post a model holding false and the vehicle id, so observers
                         // can match the outcome to its vehicle.
                         resetCommandSyncMutable.postValue(ResetDeviceCommandResponseModel(
                              false,
                              ResetDeviceCommandData(
                                   vehicleId = vehicleId
                              )
                          ))
                }
                is ApiResult.ApiError -> {
                    // API errors only show a toast and post nothing to resetDeviceCommandLiveData.
                    response.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it.toInt()))
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Stops the socket collection and closes the repository channel before the base class
        // clears.
        cancelAll()
        super.onCleared()
    }

    private fun createGson(): Gson {
        return Gson()
    }


}
