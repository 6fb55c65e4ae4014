/*
 * Listens on the event bus for vehicle timeline and geofence-history results, keeps the latest of
 * each, and shows them on a GoogleMap and a HistorySummaryBinding supplied through bind. Timeline
 * data fills the distance, running and stoppage summary views and becomes numbered stoppage
 * markers. Geofence data becomes one marker per exit alert that has a position. Each marker
 * carries a MarkerTag whose index points back into stoppageHistory or geofenceLocations, so the
 * shared click listener can choose an info-window adapter for the tapped marker. Results that
 * arrive before bind are cached and drawn again when bind runs, and register/unregister control
 * whether events reach the handler at all.
 */
package app.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixlevio.R
import app.binding.HistorySummaryBinding
import app.common.DateFormats
import events.VehicleDetailEvent as VehicleDetailEventBus
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.DeviceUtils as BitmapUtils
import app.util.DateTimeUtils
import app.util.LogoutManager
import app.util.MapMarkerHelper
import app.util.ToastUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceLocationDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.StoppageHistoryDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import com.ixlevio.vehicle1.passbook.PassbookController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle.history.repository.VehicleHistoryRepository
import java.util.Date
import java.util.concurrent.TimeUnit

class HistoryMapController {

    private var binding: HistorySummaryBinding? = null

    /**
     * Both lateinit fields are filled only by the injection in fetchHistory, so bind must run
     * before any method that uses mapUtils.
     */
    lateinit var dataHelper: VehicleHistoryRepository
    lateinit var mapUtils: MapMarkerHelper

    /**
     * Set at the start of bind; marker icons, geofence filtering and the stoppage info window read
     * resources through it.
     */
    lateinit var context: Context

    private var googleMap: GoogleMap? = null

    private var timelineResponse: TimeLineResponse? = null
    /**
     * Rebuilt on every timeline; a stoppage marker's tag index points into this list, so it must
     * stay in step with the markers on the map.
     */
    private var stoppageHistory: List<StoppageHistoryDataClass>? = null
    private var geofenceHistory: GeofenceHistory? = null
    /**
     * Rebuilt on every geofence history; a geofence marker's tag index points into this list.
     */
    private var geofenceLocations: List<GeofenceLocationDataClass>? = null

    /**
     * Kept in the same order and size as geofenceLocations; an entry is null when its location had
     * no LatLng.
     */
    private var geofenceMarkers: ArrayList<Marker?>? = null
    private var stoppageMarkers: ArrayList<Marker?>? = null

    /**
     * Drops the cached responses and marker lists but leaves stoppageHistory, geofenceLocations
     * and the markers already on the map untouched.
     */
    fun clearData() {
        timelineResponse = null
        geofenceHistory = null
        geofenceMarkers = null
        stoppageMarkers = null
    }

    /**
     * Runs on the main thread because it updates views and the map. An event is handled only when
     * its message and its object type both match one branch; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleHitsoryData(vehicleDetailEventBus: VehicleDetailEventBus) {
        val passbookType = vehicleDetailEventBus.passbookType
        // Events for the history and live data tabs are not handled here
        if (passbookType != PassbookController.PassbookType.HISTORY &&
                passbookType != PassbookController.PassbookType.LIVE_DATA
        ) {
            val message = vehicleDetailEventBus.message
            val obj = vehicleDetailEventBus.`object`
            // On success the response is cached first, so a later bind can redraw it, and is then
            // shown at once. Without a bound map or binding, that showing only rebuilds the lists.
            if (message == "timeline_data_received" && obj is TimeLineResponse) {
                timelineResponse = obj
                showTimeline(obj)
            } else if (message == "timeline_data_not_received" && obj is String) {
                // On failure the object is the message text and is shown as a short toast.
                ToastUtils.showShortToast(obj.toString())
            } else if (message == "geofence_history_data_received" && obj is GeofenceHistory) {
                geofenceHistory = obj
                showGeofenceHistory(obj)
            } else if (message == "geofence_history_data_not_received" && obj is String) {
                ToastUtils.showShortToast(obj.toString())
            }
        }
    }

    /**
     * The order matters: context must be set before fetchHistory, and binding and googleMap must
     * be stored before the cached responses are replayed. Otherwise the replay would fill no views
     * and add no markers.
     */
    fun bind(
            googleMap: GoogleMap,
            binding: HistorySummaryBinding,
            vehicleId: Long
    ) {
        context = binding.root.context
        // Despite its name, this call only injects dataHelper and mapUtils from the component for
        // vehicleId.
        fetchHistory(vehicleId, context)
        this.binding = binding
        this.googleMap = googleMap
        timelineResponse?.let{
            showTimeline(it)
        }
        geofenceHistory?.let{
            showGeofenceHistory(it)
        }
        // Installed last, so it replaces any listener set by an earlier bind on the same map.
        setMarkerClickListener(googleMap)
    }


    /**
     * Until this runs, getVehicleHitsoryData receives no events.
     */
    fun register() {
        registerEventBus(this)
    }


    fun unregister() {
        unregisterEventBus(this)
    }


    private fun showTimeline(response: TimeLineResponse) {
        updateMotionSummary(response)
        showStoppages(response)
    }


    /**
     * A null timeline leaves stoppageHistory null and adds no markers. Markers are added only once
     * a map has been bound.
     */
    private fun showStoppages(response: TimeLineResponse) {
        stoppageHistory = response.timeline?.let {
            buildStoppageHistory(it)
        }
        stoppageHistory?.apply {
            googleMap?.let { map -> addStoppageMarkers(map, this) }
        }
    }


    /**
     * Every view lookup is null-safe, so before bind this method changes nothing.
     */
    private fun updateMotionSummary(response: TimeLineResponse) {

        val distanceTextView: TextView? = binding?.distanceItem?.valueText
        val runningTextView: TextView? = binding?.runningItem?.valueText
        val stoppageTextView: TextView? = binding?.stoppageItem?.valueText
        distanceTextView?.text = response.motion?.totalDistance?.getValueUptoOneDecimalWithUnit()

        val runningTimeSeconds = response.motion?.totalRunningTime?.value
        val runningTimeString =
                DateTimeUtils.formatDuration(runningTimeSeconds?.toString(), true, true)
        val stoppageTimeSeconds = response.motion?.totalStoppageTime?.value
        val stoppageTimeString =
                DateTimeUtils.formatDuration(stoppageTimeSeconds.toString(), true, true)

        // A duration that formats to an empty string is shown as a dash rather than left blank.
        if (runningTimeString.isEmpty()){
            runningTextView?.text = "-"
        }else{
            runningTextView?.text = runningTimeString
        }
        if (stoppageTimeString.isEmpty()){
            stoppageTextView?.text = "-"
        }else{
            stoppageTextView?.text = stoppageTimeString
        }



        // The idling line appears only when the idling feature flag is on. The idling value is
        // read as minutes, so 90 becomes 5400 seconds before formatting. A missing value shows the
        // na string instead.
        if (LogoutManager.isIdlingTimeEnabled()) {
            binding?.stoppageItem?.infoText?.apply {
                makeVisible()

                val label = context.getString(R.string.first_ignition)
                val idlingValue = response.motion?.idlingTime?.value?.toLong()
                        ?.let {
                            DateTimeUtils.formatHoursMinutes(
                                TimeUnit.MINUTES.toSeconds(it),
                                resources
                            )
                        }
                        ?: context.getString(R.string.na)
                text = context.getString(R.string.idling_time_holder, label, idlingValue)
                makeVisible()
            }

        }
    }


    /**
     * Markers are added only for a non-empty list and a bound map. The list is still stored, so
     * later clicks can look entries up.
     */
    private fun showGeofenceHistory(history: GeofenceHistory) {
        geofenceLocations = history.alerts?.let { buildGeofenceLocations(it) }
        geofenceLocations?.apply {
            if (this.isNotEmpty() && googleMap != null) {
                googleMap?.let { addGeofenceMarkers(it, this) }
            }
        }
    }


    /**
     * Marker i matches geofenceLocations[i]. The tag stores i so onMarkerClick can find the entry
     * for a tapped marker.
     */
    private fun addGeofenceMarkers(googleMap: GoogleMap, geofenceLocations: List<GeofenceLocationDataClass>) {
        geofenceMarkers = ArrayList(geofenceLocations.size)
        for (i in geofenceLocations.indices) {
            geofenceMarkers?.apply {
                val marker = geofenceLocations[i].latLng
                        ?.let { MarkerOptions().position(it) }
                        ?.let { googleMap.addMarker(it) }
                add(marker)
                if (isNotEmpty()) {
                    val markerTag = MarkerTag("geofence marker tag", i)
                    get(i)!!.tag = markerTag
                    mapUtils.setMarkerIcon(get(i)!!, R.drawable.geofence_marker)
                }
            }
        }
    }


    private fun fetchHistory(vehicleId: Long, context: Context) {

        AppComponentHolder.getInstance().getVehicleComponent(vehicleId, context).inject(this)
    }


    /**
     * Keeps only alerts whose type equals the geofence_history_exit resource string and that have
     * both a latitude and a longitude. Order follows the alerts list, and empty input gives an
     * empty list.
     */
    private fun buildGeofenceLocations(alerts: List<Alert>): List<GeofenceLocationDataClass> {
        val geofenceLocations = ArrayList<GeofenceLocationDataClass>()
        if (alerts.isNotEmpty()) {
            for (alert in alerts) {
                // The destructuring goes by component order in Alert: alert time, type, location,
                // polygon.
                val (alertAt, type, location, polygon) = alert
                if (type != null && type
                                == context.resources.getString(R.string.geofence_history_exit)
                ) {
                    if (location?.geofenceHistorylat != null && location.geofenceHistorylong != null
                    ) {
                        geofenceLocations.add(
                                GeofenceLocationDataClass(
                                        location.geofenceHistorylat?.let {
                                            location.geofenceHistorylong?.let { it1 ->
                                                LatLng(
                                                        it.toDouble(),
                                                        it1.toDouble()
                                                )
                                            }
                                        },
                                        polygon?.geofenceHistoryname,
                                        alertAt
                                )
                        )
                    }
                }
            }
        }
        return geofenceLocations
    }

    /**
     * Adds one item for each timeline entry that ends up with a usable position, so item indexes
     * can differ from timeline indexes. Marker numbers follow item order.
     */
    private fun buildStoppageHistory(timeline: List<Timeline>): List<StoppageHistoryDataClass> {
        val stoppageHistory = ArrayList<StoppageHistoryDataClass>()
        if (timeline.isNotEmpty()) {
            // Position, date and duration carry over from earlier entries when an entry lacks them
            var latLng: LatLng? = null
            var movementStatus: String
            var stoppageDate = ""
            var timeDiff = ""
            var temp = ""

            for (timelineData in timeline) {
                // The fourth and fifth components of Timeline are not used.
                val (stopageAt, operationalAt, coordinates, _, _, address, status) = timelineData

                // Coordinates come as "lat,long"; for example "12.9,77.6" gives LatLng(12.9,
                // 77.6). Without a comma, the position from an earlier entry is kept.
                if (coordinates != null && coordinates.isNotEmpty() && coordinates.contains(",")) {
                    val latLongArray = coordinates.split(",").toTypedArray()

                    latLng = LatLng(latLongArray[0].toDouble(), latLongArray[1].toDouble())
                }
                // When an entry has no status, it takes the status of the previous entry.
                movementStatus = status ?: temp
                if (operationalAt != null && stopageAt != null) {
                    // Timestamps are in seconds, so they are scaled to milliseconds before the
                    // date-with-ordinal and time-only strings are put into the placeholder.
                    val operationalAtMillis = operationalAt.toLong() * 1000L
                    stoppageDate = String.format(
                            getAppString(R.string.time_date_place_holder),
                            DateTimeUtils.formatDateWithOrdinal(operationalAtMillis).toString(),
                            DateFormats.INSTANCE.timeOnly.format(Date(operationalAtMillis))
                    )
                    // The duration is the gap between the two times in seconds. For example,
                    // operationalAt 1000 and stopageAt 400 format "600". If either time is zero,
                    // the previous timeDiff stays.
                    if (operationalAt != 0 && stopageAt != 0) {
                        timeDiff = DateTimeUtils.formatDuration(
                                (operationalAt - stopageAt).toString(), false, true
                        )
                    }
                }
                // Positions with a latitude or longitude of exactly 0.0 are treated as missing and
                // skipped.
                if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                    stoppageHistory.add(
                            StoppageHistoryDataClass(
                                    latLng,
                                    movementStatus,
                                    stoppageDate,
                                    timeDiff,
                                    address
                            )
                    )
                }
                temp = movementStatus
            }
        }

        return stoppageHistory
    }


    /**
     * Each icon shows the 1-based number i + 1, while the tag keeps the 0-based i used to index
     * stoppageHistory on click.
     */
    private fun addStoppageMarkers(
            googleMap: GoogleMap,
            stoppageHistory: List<StoppageHistoryDataClass>
    ) {
        if (stoppageHistory.isNotEmpty()) {
            stoppageMarkers = ArrayList(stoppageHistory.size)
            for (i in stoppageHistory.indices) {
                if (stoppageHistory[i].latlong != null) {
                    stoppageMarkers?.add(
                            googleMap.addMarker(
                                    MarkerOptions().icon(
                                            createStoppageMarkerIcon(
                                                    stoppageHistory[i].movementStatus,
                                                    i + 1
                                            )
                                    ).position(stoppageHistory[i].latlong!!)
                            )
                    )
                }
                // Tags the marker at index i with its position in stoppageHistory.
                if (stoppageMarkers != null && stoppageMarkers!!.isNotEmpty()) {
                    val markerTag = MarkerTag("stoppage marker tag", i)
                    stoppageMarkers!![i]?.tag = markerTag
                }
            }
        }
    }

    /**
     * One listener serves every marker on the map and sends each click to onMarkerClick.
     */
    private fun setMarkerClickListener(googleMap: GoogleMap) {
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(googleMap, marker) }
    }


    /**
     * Returning true consumes the click, so the map does not run its default marker behaviour.
     * Known tags do this and open the info window themselves; untagged or unknown markers return
     * false.
     */
    private fun onMarkerClick(
            googleMap: GoogleMap,
            marker: Marker
    ): Boolean {
        val markerTag = marker.tag as MarkerTag?
        when (markerTag?.tagName) {
            "stoppage marker tag" -> {

                val markerNo = markerTag.markerNo
                // A null stoppageHistory compares against -1, so the check fails and no entry is
                // read.
                if (markerNo != null && markerNo < (stoppageHistory?.size ?: -1)
                ) {
                    val stoppageHistoryDataClass: StoppageHistoryDataClass? =
                            stoppageHistory?.get(markerNo)
                    // The map uses a single info-window adapter, so it is replaced on every click
                    // before showInfoWindow. That makes the window render this marker's data.
                    googleMap.setInfoWindowAdapter(
                            stoppageHistoryDataClass?.let {
                                createStoppageInfoWindowAdapter(
                                        it
                                )
                            })

                    marker.showInfoWindow()
                }
                return true
            }
            "geofence marker tag" -> {

                val geofenceLocationDataClass: GeofenceLocationDataClass? =
                        markerTag.markerNo?.let { geofenceLocations?.get(it) }
                googleMap.setInfoWindowAdapter(
                        geofenceLocationDataClass?.let {
                            createGeofenceInfoWindowAdapter(
                                    it
                            )
                        })

                marker.showInfoWindow()
                return true
            }
            " truck tag" -> {
                return true
            }
            "start_tag" -> {
                return true
            }
            "end_tag" -> {
                return true
            }
            else -> {
            }
        }
        return false
    }


    /**
     * Chooses the stopped or moving drawable by status. It copies it to a mutable ARGB_8888 bitmap
     * because Canvas can only draw on a mutable one, then paints the number in white, centred
     * horizontally.
     */
    private fun createStoppageMarkerIcon(status: String?, number: Int): BitmapDescriptor {
        val bit = BitmapUtils.drawableToBitmap(
                if (status == "Stopped") R.drawable.ic_stoppage_marker else R.drawable.ic_traffic_marker,
                false
        ).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bit)

        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        // 12sp text, dropping to 7sp at 100 and above so three digits fit. The sp value is
        // converted to pixels and cut to a whole pixel.
        textPaint.textSize = TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        if (number >= 100) 7f else 12f,
                        context.resources.displayMetrics
                )
                .toInt()
                .toFloat()
        val xPos = canvas.width / 2f
        // The text baseline sits at three quarters of the icon height.
        val yPos = canvas.height * 3 / 4f
        canvas.drawText(number.toString(), xPos, yPos, textPaint)
        return BitmapDescriptorFactory.fromBitmap(bit)
    }

    private fun createStoppageInfoWindowAdapter(shdc: StoppageHistoryDataClass): StoppageInfoWindowAdapter {
        return StoppageInfoWindowAdapter(shdc)
    }


    /**
     * Inner, so it can read the outer context for the duration string. Returning null from
     * getInfoWindow keeps the default frame around getInfoContents.
     */
    private inner class StoppageInfoWindowAdapter internal constructor(private val stoppageHistory: StoppageHistoryDataClass) :
            GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View {
            val inflater = LayoutInflater.from(LocoApplication.getInstance())
            val view = inflater.inflate(R.layout.stoppage_history_marker_layout, null)

            val timeDuration = view.findViewById<TextView>(R.id.stoppageDuration)
            val stoppageAddress = view.findViewById<TextView>(R.id.stoppageAddress)
            val stoppageDate = view.findViewById<TextView>(R.id.stoppageDate)
            stoppageAddress.text = stoppageHistory.locationAddress
            stoppageDate.text = stoppageHistory.stoppageDate
            // The stoppage or running label is picked by the same "Stopped" status check used for
            // the icon.
            timeDuration.text = context.resources.getString(
                    if (stoppageHistory.movementStatus == "Stopped")
                        R.string.stoppage_time_holder
                    else
                        R.string.running_time_holder,
                    stoppageHistory.stoppageTimeDifference
            )
            return view
        }
    }

    private fun createGeofenceInfoWindowAdapter(gldc: GeofenceLocationDataClass): GeofenceInfoWindowAdapter {
        return GeofenceInfoWindowAdapter(gldc)
    }


    /**
     * Not inner, so it reads resources only through the application instance and getAppString.
     */
    private class GeofenceInfoWindowAdapter internal constructor(private val geofence: GeofenceLocationDataClass) :
            GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View {
            val inflater = LayoutInflater.from(LocoApplication.getInstance())
            val view = inflater.inflate(R.layout.geofence_location_marker_layout, null)

            val timeDuration = view.findViewById<TextView>(R.id.geofenceAddress)
            val date = view.findViewById<TextView>(R.id.date)

            // The view held in timeDuration shows the geofence address.
            timeDuration.text = geofence.address

            // The alert time in seconds is turned into milliseconds and formatted like a stoppage
            // date. A null time leaves the date text null.
            date.text =
                    geofence.time?.let { time ->
                        val timeMillis = time.toLong() * 1000
                        val formattedDateTime =
                                String.format(
                                        getAppString(R.string.time_date_place_holder),
                                        DateTimeUtils.formatDateWithOrdinal(timeMillis).toString(),
                                        DateFormats.INSTANCE.timeOnly.format(Date(timeMillis))
                                )
                        formattedDateTime
                    }
            return view
        }
    }
}
