/*
 * Replays a vehicle's recorded route on a Google map. A seek bar indexes the movement points of a
 * PolylineList, moves one marker along them and shows each point's time and speed in the marker's
 * info window, while a speed spinner and a play button drive a PlaybackController. Call setup once
 * the binding-based init has run: it injects the helpers and repositories, then places the marker,
 * rewinds the seek bar and wires the play button. The class passes itself to PlaybackController as
 * a MapMarkerHandle, which exposes setMarkerNo, getMarkerNo and removeMarker through that
 * interface. Icon and address results arrive on the greenrobot EventBus between registerForEvents
 * and unregisterForEvents, and onDestroy drops the view and map references.
 */
package com.ixlevio.vehicle1.history

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import com.ixlevio.R
import binding.HistoryBinding
import app.common.DateFormats
import app.history.CoordinateDetailsFragment
import app.history.MapMarkerHandle
import app.history.MarkerTag
import playback.PlaybackController
import app.history.PolyLineData
import app.injection2.AppComponentHolder
import events.VehicleDetailEvent as VehicleDetailEventBus
import events.VehicleEvent as VehicleIconDetailsEventBus
import app.ui.extensions.getAppString
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.util.DateTimeUtils
import app.util.LogoutManager
import app.util.MapMarkerHelper
import app.util.ToastUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoImageButton
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.VehicleDetails
import java.util.Date
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle.history.repository.VehicleHistoryRepository
import vehicle.repository.VehicleIconRepository

/**
 * The seek bar, spinner and play button come only from the binding passed in. With a null binding
 * they stay null, and every safe call on them does nothing.
 */
class HistoryPlayerController(binding: HistoryBinding?) :
    MapMarkerHandle, LifecycleObserver {

    /**
     * Set only through setRoutePolyline. removeMarker fits the camera to it after a rewind.
     */
    private  var routePolyline: Polyline? = null
    var playButton: LocoImageButton? = null
        private set
    var spinner: Spinner? = null
        private set
    var seekBar: SeekBar? = null
        private set
    var googleMap: GoogleMap? = null
        private set
    private  var playbackController: PlaybackController? = null
    var polylineList: PolylineList? = null
        private set
    /**
     * Starts at (0,0), so the marker placed in setup sits there until resetPlayback finds a first
     * movement that has both coordinates.
     */
    private var firstLatLng: LatLng = LatLng(0.0, 0.0)

    override fun setMarkerNo(progress1: Int) {
        seekBar?.progress = progress1
    }
    /**
     * Returns the speed level picked in the spinner (1, 2, 5, 10 or 50), not a seek-bar index.
     */
    override fun getMarkerNo(): Int {
            return speedLevel}
    override fun isMarkerVisible() = playing
    override fun getMarker() = marker
    lateinit var mapUtils: MapMarkerHelper
    /**
     * Defaults to 1, which matches spinner position 4, the one selected in setupSpeedSpinner.
     */
    private var speedLevel: Int = 1

    private fun setSpeedLevel(speedLevel: Int) {
        this.speedLevel = speedLevel
    }

    private var marker: Marker? = null

    /**
     * Order matters. Injection must come first because fetchVehicleIconDetails and
     * placeTruckMarker use the injected lateinit fields. The marker must exist before
     * resetPlayback moves it to the first point.
     */
    fun setup(
        map: GoogleMap,
        polylineList: PolylineList,
        vehicleId: Long
    ) {
        loadVehicleDetails(vehicleId)
        this.googleMap = map
        this.polylineList = polylineList
        this.vehId = vehicleId

        fetchVehicleIconDetails()
        placeTruckMarker(firstLatLng)
        resetPlayback()
        setupPlayButton()
    }

    private fun loadVehicleDetails(vehicleId: Long) {
        AppComponentHolder.getInstance().getVehicleComponent(
            vehicleId, LocoApplication.getInstance().applicationContext).inject(this )
    }
    /**
     * Tracks the play-button state. pausePlayback leaves it unchanged, so a pause caused by
     * dragging the seek bar still counts as playing, and onStopTrackingTouch restarts from the new
     * position.
     */
    private var playing = false

    private var touched = false
    private var started = false
    private var startTimeMillis: Long? = null
    /**
     * The last seek point that had both coordinates. sendAddressToDialog passes it to the info
     * dialog.
     */
    private var lastMovement: PolyLineData? = null
    private var infoDialog: CoordinateDetailsFragment? = null
    private var infoPending = false
    /**
     * Saved by showCoordinateInfo before it pauses. resumePlayback reads it and then clears it.
     */
    private var wasPlaying = false

    fun isReady(): Boolean {
        return googleMap != null && polylineList != null
    }

    /**
     * Read once at construction. onItemSelected maps positions 0 to 4 onto speed levels, so the
     * order of this array must match that mapping.
     */
    private val speedOptions: Array<String> =
        LocoApplication.getInstance().resources.getStringArray(R.array.speedOptions)

    lateinit var cardsHttpApiService: VehicleHistoryRepository
    private  var vehId: Long = 0L
    var vehicleIconDetail: VehicleIconDetail? = null
        private set
    lateinit var vehicleIconDetailRepository: VehicleIconRepository


    /**
     * Removes any earlier marker, so a repeated call leaves only one marker. The " truck tag" tag
     * name is what the info-window checks look for. An icon that arrived before the marker is
     * applied here.
     */
    private fun placeTruckMarker(initial: LatLng) {
        marker?.remove()
        marker = mapUtils.addDefaultMarker(initial, googleMap)
        marker?.tag = MarkerTag(" truck tag", null)

        vehicleIconDetail?.let { icon ->
            marker?.let { m -> mapUtils.updateMarkerIcon(m, icon) }
        }
    }

    /**
     * On a repeat call from removeMarker, the old seek listener is still attached. Setting
     * progress to 0 can therefore move the marker through onProgressChanged before setupSeekBar
     * replaces the listener. With 120 movements, max becomes 119. An empty list leaves max and the
     * marker position unchanged.
     */
    private fun resetPlayback() {
        setupSpeedSpinner()
        seekBar?.progress = 0
        polylineList?.movements?.let {
            if (it.isNotEmpty()) {
                seekBar?.max = it.size - 1
                val first = it.first()
                val latitude = first.latitudeValue
                val longitude = first.longitudeValue
                if (latitude != null && longitude != null) {
                    firstLatLng =
                        LatLng(latitude.toDouble(), longitude.toDouble())
                    marker?.position = firstLatLng
                }
            }
        }
        setupSeekBar()
    }

    private var ignoreSelection = false

    private fun setupSpeedSpinner() {
        val adapter = ArrayAdapter(
            LocoApplication.getInstance().applicationContext,
            R.layout.speed_spinner_layout,
            speedOptions
        )

        adapter.setDropDownViewResource(R.layout.drop_down_speed_layout)
        spinner?.adapter = adapter
        // Position 4 is the default. The selection callback then sets speed level 1.
        spinner?.setSelection(4)
        spinner?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touched = true
            }
            false // Let the event propagate to the spinner
        }

        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the spinner's current position rather than the callback argument. For
                // example, position 0 gives level 50. Any position outside 0 to 4 keeps the
                // previous level.
                var k = spinner?.selectedItemPosition
                setIgnoreSelection(false)
                spinner?.setBackgroundColor(
                    LocoApplication.getInstance().applicationContext.resources.getColor(
                        R.color.speed_spinner_background
                    )
                )
                when (k) {
                    0 -> setSpeedLevel(50)
                    1 -> setSpeedLevel(10)
                    2 -> setSpeedLevel(5)
                    3 -> setSpeedLevel(2)
                    4 -> setSpeedLevel(1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupSeekBar() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Returns early when progress has no matching movement, for example on an empty
                // list.
                val movement = polylineList?.movements?.getOrNull(progress) ?: return
                setMarkerNo(progress)
                val latitude = movement.latitudeValue
                val longitude = movement.longitudeValue
                // A point missing either coordinate still updates the index through setMarkerNo,
                // but the marker stays where it was and lastMovement keeps the previous point.
                if (latitude != null && longitude != null) {
                    lastMovement = movement
                    val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                    marker?.position = latLng
                    marker?.tag = MarkerTag(" truck tag", 0)

                    // The heading is stored in zoom. Custom icons are redrawn through the helper
                    // with that heading and 8, and other icons are simply rotated.
                    movement.orientation?.let { heading ->
                        zoom = heading.toFloat()
                        marker?.let { m ->
                            vehicleIconDetail?.let { icon ->
                                if (icon.isCustom) {
                                    mapUtils.updateMarkerIcon(m, icon, zoom, 8)
                                } else {
                                    m.rotation = zoom
                                }
                            }
                        }
                    }

                    // The camera animates (duration 50) only when the point leaves the visible
                    // region, so steady playback does not keep re-centring the map.
                    if (!mapUtils.isInVisibleRegion(latLng, googleMap)) {
                        mapUtils.animateCameraWithDuration(latLng, googleMap, 50)
                    }

                    val customAdapter = mapUtils.getInfoWindowAdapter()
                    marker?.let { m ->
                        val view = customAdapter.getInfoContents(m)
                        if (view != null) {
                            // Fills the adapter's content view with this point's time and speed,
                            // then installs the adapter so the shown window uses it.
                            bindInfoWindow(view, movement.time, movement.speed)
                            googleMap?.setInfoWindowAdapter(customAdapter)
                        }
                    }

                    val markerTag = marker?.tag
                    // The cast throws if the tag is not a MarkerTag. The assignment above always
                    // sets a MarkerTag.
                    if (markerTag != null &&
                        (markerTag as MarkerTag).tagName == " truck tag"
                    ) {
                        marker?.showInfoWindow()
                    }

                    // Re-registered on every progress change so that the click captures the
                    // current point's coordinate strings.
                    googleMap?.setOnInfoWindowClickListener { m ->
                        val clickedTag = m.tag
                        if (clickedTag != null &&
                            (clickedTag as MarkerTag).tagName == " truck tag"
                        ) {
                            showCoordinateInfo(latitude, longitude)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Get the last progress before start tracking
                val lastProgress = this@HistoryPlayerController.seekBar?.progress

                // Pauses without clearing playing, so onStopTrackingTouch can tell that playback
                // should continue after the drag.
                if (playbackController != null) {
                    pausePlayback()
                }
                marker?.showInfoWindow()
            }


            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Get the final progress when stopping tracking
                val finalProgress = this@HistoryPlayerController.seekBar?.progress

                val progressBar = this@HistoryPlayerController.seekBar
                if (progressBar != null) {
                    val movePosition: Int = progressBar.progress
                    // Reaching the last index rewinds through removeMarker. For example, with 120
                    // points, dropping at 119 resets progress to 0, clears playing and drops the
                    // controller. setMarkerNo(119) below then puts the bar back at 119, and the
                    // play branch is skipped because the controller is now null.
                    if (this@HistoryPlayerController.polylineList?.movements?.size == movePosition) {
                        removeMarker()
                    } else if (this@HistoryPlayerController.polylineList?.movements?.size?.minus(1) == movePosition) {
                        removeMarker()
                    }

                    setMarkerNo(movePosition)
                    if (playbackController != null && playing) {
                        playFromIndex(movePosition)
                        playButton?.setImageResource(R.drawable.ic_pause)
                    }
                }
                marker?.showInfoWindow()
            }
        })
    }

    /**
     * A segment needs a following point. With 10 movements, index 8 plays from 8 to 9, while index
     * 9 does nothing.
     */
    private fun playFromIndex(clickedMarkerPosition: Int?) {
        val controller = playbackController ?: return
        val localStartIndex = clickedMarkerPosition
        val movements = polylineList?.movements ?: return

        if (localStartIndex != null && movements != null && (movements.size > localStartIndex + 1)) {
            val startMove = movements[localStartIndex]
            val endMove = movements[localStartIndex + 1]
            controller.setSegment(startMove, endMove, localStartIndex)
            controller.play()
        }
    }

    private fun setPlaying(playing: Boolean) {  // Declare to set playing state
        this.playing = playing
    }

    private fun setupPlayButton() {
        playButton?.setOnClickListener {
            togglePlayback(it as ImageButton, polylineList?.movements)
        }
    }

    /**
     * The controller is created lazily, only when there is a map and the data list is not empty. A
     * null data list leaves the button and state untouched.
     */
    private fun togglePlayback(playButton: ImageButton?, data: ArrayList<PolyLineData>?) {
        val localStartIndex: Int?
        if (!started) {
            startTimeMillis = System.currentTimeMillis()
            started = true
        }
        localStartIndex = this.getProgress()

        data?.let { coordList ->
            if (playbackController == null && coordList.isNotEmpty()) {
                googleMap?.let { map ->
                    playbackController = PlaybackController(map, coordList,this)
                }
            }

            if (!playing) {
                playButton?.setImageResource(R.drawable.ic_pause)
                // Branch order matters: a seek position above 1 wins over a plain resume or play.
                // For example, a paused controller with progress 37 plays the segment from 37 to
                // 38. Progress 0 or 1 lets the controller continue from its own state.
                when {
                    playbackController?.isPaused() == true &&
                            localStartIndex != null && localStartIndex > 1 -> {
                        playFromIndex(localStartIndex)
                    }
                    playbackController?.isPaused() == true -> {
                        playbackController?.resume()
                    }
                    playbackController?.isPlaying() == false &&
                            localStartIndex != null && localStartIndex > 1 -> {
                        playFromIndex(localStartIndex)
                    }
                    playbackController?.isPlaying() == false -> {
                        playbackController?.play()
                    }
                }
                setPlaying(true)
            } else {
                playButton?.setImageResource(R.drawable.ic_play)
                playbackController?.pause()
                setPlaying(false)
            }
        }
    }


    /**
     * The dialog is posted on the EventBus for another component to show. The address lookup
     * answers through onAddressRecievedEvet, which fills or closes this same dialog.
     */
    private fun showCoordinateInfo(lat: String?, long: String?) {
        infoPending = true
        wasPlaying = playing

        if (playbackController?.isPlaying() == true) {
            pausePlayback()
        }
        infoDialog = CoordinateDetailsFragment()
        EventBus.getDefault().post(
            VehicleDetailEventBus(
                "show_coordinate_info_dialog",
                infoDialog
            )
        )
        val reverseGeocodeHashMap = buildCoordinateInfo(lat, long)
        cardsHttpApiService.fetchAddressForCoordinates(reverseGeocodeHashMap)
    }

    /**
     * Only pauses and swaps the icon. It does not change the playing flag.
     */
    fun pausePlayback() {
        playbackController?.pause()
        playButton?.setImageResource(R.drawable.ic_play)
    }

    /**
     * Returns an empty list when either coordinate is null. Otherwise it returns a single entry
     * built from the two-value format.
     */
    private fun buildCoordinateInfo(lat: String?, long: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (lat != null && long != null) {
            val gpsLatLong =
                String.format(getAppString(R.string.two_values_format), lat, long)
            list.add(gpsLatLong)
        }
        return list
    }

    /**
     * The timestamp is taken as seconds and multiplied by 1000 before formatting. When the user is
     * logged out, the speed views are hidden instead of filled.
     */
    fun bindInfoWindow(view: View, timestamp: Long?, speed: UnitModel?) {
        val speedText = view.findViewById<TextView>(R.id.speed_text)
        val datetime = view.findViewById<TextView>(R.id.date_time)
        val historySpeed = view.findViewById<FrameLayout>(R.id.history_speed)

        timestamp?.let {
            val date = Date(it * 1000L)
            val formattedDate = String.format(
                getAppString(R.string.two_values_format),
                DateTimeUtils.formatDateWithOrdinal(it * 1000).toString(),
                DateFormats.INSTANCE.timeOnly.format(date)
            )
            datetime.text = formattedDate
        }

        if (!LogoutManager.isLoggedIn()) {
            speedText.setGone()
            historySpeed.setGone()
        } else {
            speedText.text = speed?.getValueUptoOneDecimalWithUnit()
        }
    }


    fun refreshPlayback() {
        playbackController?.refresh()
    }

    /**
     * Keeps the marker but rewinds the seek bar to 0, clears playing and drops the controller, so
     * the next play press builds a new one.
     */
    override fun removeMarker() {
        resetPlayback()
        setPlaying(false)
        playbackController = null
        playButton?.setImageResource(R.drawable.ic_play)
        routePolyline?.let { mapUtils.fitPolyline(it, googleMap) }
    }

    fun drawPolyline(polylineList: List<LatLng>, googleMap: GoogleMap): Polyline {
        // The returned polyline is not kept here. removeMarker only uses the one given to
        // setRoutePolyline.
        return mapUtils.addPolyline2(polylineList, googleMap)!!
    }

    fun setRoutePolyline(polyline: Polyline?) {
        this.routePolyline = polyline
    }

    /**
     * Does nothing without a controller. If playback was running when the info dialog opened, it
     * resumes; otherwise it stays paused.
     */
    fun resumePlayback() {
        playbackController?.let {
            if (wasPlaying) {
                it.resume()
                setPlaying(true)
                playButton?.setImageResource(R.drawable.ic_pause)
                wasPlaying = false
            } else {
                pausePlayback()
            }
        }
    }

    private fun fetchVehicleIconDetails() {
        // The result comes back as a VehicleEvent handled by receiveVehicleIconAndDetails.
        vehicleIconDetailRepository.fetchDeviceDetails(vehId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: VehicleIconDetailsEventBus) {
        // The safe casts mean a payload of the wrong type is ignored rather than throwing.
        when (vehicleIconDetailsEventBus.message) {
            "vehicle_icon_received_success" -> {
                val vehicleDetails = vehicleIconDetailsEventBus.`object` as? VehicleDetails
                vehicleDetails?.iconDetails?.let { icon ->
                    applyVehicleIcon(icon)
                }
            }
            "icon_changed_success_event" -> {
                val iconDetail = vehicleIconDetailsEventBus.`object` as? VehicleIconDetail
                iconDetail?.let {

                    applyVehicleIcon(it)
                }
            }
        }
    }

    private fun applyVehicleIcon(icon: VehicleIconDetail) {
        // Storing the icon lets a later placeTruckMarker apply it. The current marker is redrawn
        // with the last heading held in zoom.
        this.vehicleIconDetail = icon
        marker?.let { mapUtils.updateMarkerIcon(it, icon, zoom, 8) }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressRecievedEvet(vehicleDetailEventBus: VehicleDetailEventBus) {
        // The success payload is cast without a check. On failure, the open dialog is closed
        // through its own close listener, and the payload string is shown as a toast.
        when (vehicleDetailEventBus.message) {
            "address_for_coordinate_success" -> {
                sendAddressToDialog(vehicleDetailEventBus.`object` as GetCoordinateAddress, lastMovement)
            }

            "address_for_coordinate_failure" -> {
                infoDialog?.closeClickListener?.onClick(null)

                ToastUtils.showShortToast(vehicleDetailEventBus.`object` as String)
            }
        }
    }

    /**
     * Holds the last orientation heading shown, and stays 0 until a point with an orientation
     * appears.
     */
    var zoom: Float = 0f

    private fun sendAddressToDialog(data: GetCoordinateAddress?, lastMovement: PolyLineData?) {
        if (data != null) {
            if (lastMovement != null) {
                if (polylineList != null) {
                    if (polylineList!!.movements != null && polylineList!!.movements!!.isNotEmpty()) {
                        // The dialog also receives the time of the first movement alongside the
                        // selected point.
                        infoDialog?.bindCoordinateInfo(data, lastMovement, polylineList!!.movements!![0].time)
                    }
                }
            }
        }
    }

    fun getProgress(): Int? {
        return seekBar?.progress
    }

    fun registerForEvents() {
        registerEventBus(this)
    }

    fun setIgnoreSelection(ignoreSelection: Boolean) {
        this.ignoreSelection = ignoreSelection
    }

    fun setLastMovement(polyLineData: PolyLineData?) {
        this.lastMovement = polyLineData
    }

    fun unregisterForEvents() {
        unregisterEventBus(this)
    }

    /**
     * The controller is released before its reference is dropped. After this, calls that go
     * through the nulled views and map do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        playbackController?.release()

        playButton = null
        marker = null
        googleMap = null
        infoDialog = null
        binding = null
        playbackController = null
        routePolyline = null
        seekBar = null
        spinner = null
    }

    private var binding: HistoryBinding? = null

    /**
     * Runs after the property initializers declared above it, including binding. If this block
     * moved above those declarations, their null initializers would overwrite these assignments.
     */
    init {
        this.binding = binding
        this.seekBar = binding?.seekBar
        this.spinner = binding?.spinner
        this.playButton = binding?.playButton
    }


}
