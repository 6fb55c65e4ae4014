/*
 * Abstract base fragment that shows vehicles on a Google Map around a center point and radius,
 * with a list, markers, a route line and an info window for the selected vehicle. onViewCreated
 * restores the saved radius, center and search text, starts observing the view model's locations
 * and asks for the map asynchronously. onMapReady then wires the listeners, draws the circle and
 * builds the list adapter. fetchVehicles asks the view model for locations, and each result
 * replaces vehicleLocations, rebuilds the markers and shows the first vehicle's route. Subclasses
 * supply the view, the map fragment id, the loading, error and empty UI, and react to radius
 * changes.
 */
package app.dashboard2

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.base.GoogleMapProvider
import app.binding.InfoWindowBinding
import app.cache.expiry.RatingRepository
import app.config2.ResultHolder
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.provider.ActivityNavigator
import app.ui.extensions.kmToMeters
import app.ui.extensions.milesToMeters
import app.util.DateTimeUtils
import app.util.LogoutManager
import app.util.MapMarkerHelper
import app.vehicledata.VehicleDataModelUtils as VehicleDataHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import kotlinx.coroutines.Job

abstract class VehicleMapFragment : BaseFragment(), OnMapReadyCallback, GoogleMapProvider, RadiusPicker {

    lateinit var activityNavigator: ActivityNavigator
    lateinit var mapUtil: MapMarkerHelper

    /**
     * Set in onStart and compared in onStop to measure how long the screen stayed started.
     */
    private var startTimeMillis: Long = 0
    /**
     * Radius in the unit from LogoutManager.getDistanceUnit; updateRadiusCircle converts it to
     * meters for the circle, and it is sent as is to fetchLocations.
     */
    private var radius: Int = 5
    private var mapFragment: TouchSupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var detailFragment: MapControlsFragment? = null
    private var routePolyline: Polyline? = null
    private var radiusCircle: Circle? = null
    /**
     * Every marker here has its VehicleLocation as tag; the list is cleared and refilled on each
     * result.
     */
    private val markers = ArrayList<Marker>()
    private lateinit var nalRecyclerAdapter: NalRecyclerAdapter
    private var radiusDialog: RadiusDialog? = null

    private val viewModel: LocationViewModel by viewModels()
    /**
     * This list instance is handed to the adapter in initVehicleList and is cleared and refilled
     * in place on each result.
     */
    private val vehicleLocations = ArrayList<VehicleLocation>()
    /**
     * Holds the coroutine handling the latest result, so a newer result can cancel the older one.
     */
    private var vehiclesJob: Job? = null

    /**
     * Stays at MapMarkerHelper.origin until setCenter or restoreState changes it; used for
     * fetching, the circle and directions.
     */
    private var center: LatLng = MapMarkerHelper.origin
    var searchText = ""

    abstract fun inflateView(): View
    abstract fun getMapFragmentId(): Int
    abstract fun onMapInitialized()
    abstract fun setupListeners()
    abstract fun onRadiusChanged(newRadius: Int)
    abstract fun setVehicleAdapter(adapter: NalRecyclerAdapter)
    abstract suspend fun loadVehicles(vehicles: ArrayList<VehicleLocation>, center: LatLng)
    abstract fun hideLoading()
    abstract fun showError(message: String)
    abstract fun showLoading()
    abstract fun setEmptyState(hasVehicles: Boolean)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppComponentHolder.getInstance().buildFilterComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView()
    }

    /**
     * Releases the filter component built in onCreate and drops the map object references.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppComponentHolder.getInstance().clearFilterComponent()
        mapFragment = null
        googleMap = null
        routePolyline = null
        radiusCircle = null
        radiusDialog = null
    }

    /**
     * These keys must match the ones read in restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("radius", radius)
        outState.putDouble("latitude", center.latitude)
        outState.putDouble("longitude", center.longitude)
        outState.putString("searchtext", getSearchQuery())
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Records the screen only when vehicles were shown and more than
        // DateTimeUtils.MINUTE_MILLIS passed between onStart and onStop.
        if (vehicleLocations.isNotEmpty() && System.currentTimeMillis() - startTimeMillis > DateTimeUtils.MINUTE_MILLIS) {
            RatingRepository.companion.setScreen("LANDING")
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Restoring first means radius, center and search text are in place before any result is
        // handled or the map is drawn.
        restoreState(bundle)
        observeVehicles()
        attachMapFragment()
        onViewReady()
    }

    override fun getLayoutResId(): Int = 0
    override fun initViews() {}

    /**
     * googleMap is assigned first because every helper below goes through it; initVehicleList sets
     * the lateinit adapter before the subclass hooks setupListeners and onMapInitialized run.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        setupTouchListener()

        showDetailFragment()
        drawRadiusCircle()

        setMarkerInfoClickListener()
        setMarkerClickListener()
        initVehicleList()
        setupListeners()

        onMapInitialized()
    }

    override fun getMap(): GoogleMap? = googleMap

    /**
     * The same radius is a no-op; otherwise the map is cleared, the circle redrawn, vehicles
     * refetched and the subclass told. For example, setRadius(5) while radius is 5 does nothing.
     */
    override fun setRadius(newRadius: Int) {
        if (newRadius != radius) {
            radius = newRadius
            clearMapAndRedraw()
            fetchVehicles()
            onRadiusChanged(newRadius)
        }
    }

    fun setCenter(latlng: LatLng) {
        center = latlng
    }

    fun getRadius(): Int = radius

    open fun getSearchQuery(): String = ""

    /**
     * One dialog instance is reused and shown only when it is not already added, so repeated calls
     * open at most one copy.
     */
    fun showRadiusDialog() {
        if (radiusDialog == null) radiusDialog = RadiusDialog()
        if (radiusDialog?.isAdded == false) {
            radiusDialog?.show(childFragmentManager, "change_radius_dialog_tag")
        }
    }

    /**
     * GoogleMap.clear removes all markers, lines and circles, so a new circle is drawn and
     * radiusCircle points to it; the old Marker objects stay in markers.
     */
    fun clearMapAndRedraw() {
        googleMap?.clear()
        drawRadiusCircle()
    }

    private fun observeVehicles() {
        // The check keeps a second observer from being added when the view is created again.
        if (!viewModel.locations.hasObservers()) {
            viewModel.locations.observe(viewLifecycleOwner) { result ->
                onVehiclesResult(result)
            }
        }
    }

    private fun onVehiclesResult(result: ResultHolder<List<VehicleLocation>>) {
        // Value and error are checked separately, so a result carrying both shows the vehicles and
        // the error.
        result.getValue()?.let {
            // Cancelling the previous job stops an older batch from still adding markers after a
            // newer one started.
            vehiclesJob?.cancel()
            vehiclesJob = lifecycleScope.launchWhenCreated {
                hideLoading()

                vehicleLocations.clear()
                vehicleLocations.addAll(it)

                loadVehicles(vehicleLocations,center)
                updateRadiusCircle()
                addMarkers()

                // A vehicle's marker is found by its tag, both here and in onVehicleSelected. The
                // first vehicle is shown as selected.
                val hasMarkers = markers.isNotEmpty() && vehicleLocations.isNotEmpty()
                // False when there are no vehicles or none of them got a marker.
                if (hasMarkers) {
                    nalRecyclerAdapter.setSelectedPosition(0)
                    nalRecyclerAdapter.notifyDataSetChanged()
                    showVehicleInfo(vehicleLocations.first())
                    // Tags hold the same objects as vehicleLocations, so identity comparison finds
                    // the marker.
                    markers.firstOrNull { it.tag === vehicleLocations.first() }?.showInfoWindow()
                    drawRoute(mapUtil.decodePolyline(vehicleLocations.first().polylinePoints))
                }

                setEmptyState(hasMarkers)
            }
        }

        result.getError()?.message?.let {
            hideLoading()
            showError(it)
        }
    }

    private fun setMarkerClickListener() {
        googleMap?.setOnMarkerClickListener { onMarkerClick(it) }
    }

    /**
     * Returning true consumes the click, so the map's default click handling does not run; the
     * info window is shown explicitly with this vehicle's adapter.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        val vehicle = marker.tag as? VehicleLocation
        vehicle?.let {
            val adapter = createInfoWindowAdapter(it)
            googleMap?.setInfoWindowAdapter(adapter)
            marker.showInfoWindow()
        }
        return true
    }

    /**
     * Only installs the adapter; the window itself appears when showInfoWindow is called on a
     * marker.
     */
    private fun showVehicleInfo(vehicle: VehicleLocation) {
        val adapter = createInfoWindowAdapter(vehicle)
        googleMap?.setInfoWindowAdapter(adapter)
    }

    private fun setupTouchListener() {
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Only ACTION_DOWN dismisses the controls' button, so one gesture dismisses it
                // once.
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    detailFragment?.dismissFab()
                }
                return true
            }
        })
    }

    private fun initVehicleList() {
        nalRecyclerAdapter = NalRecyclerAdapter(vehicleLocations) { index ->
            onVehicleSelected(index)
        }
        setVehicleAdapter(nalRecyclerAdapter)
    }

    /**
     * The index comes from the list adapter; the previous route is removed before the new
     * vehicle's route is drawn.
     */
    private fun onVehicleSelected(index: Int) {
        routePolyline?.remove()
        val vehicle = vehicleLocations[index]
        showVehicleInfo(vehicle)
        markers.firstOrNull { it.tag === vehicle }?.showInfoWindow()
        drawRoute(mapUtil.decodePolyline(vehicle.polylinePoints))
    }

    private fun drawRoute(polylinePoints: List<LatLng>) {
        routePolyline = mapUtil.addPolyline2(polylinePoints, googleMap)
    }

    private fun attachMapFragment() {
        // The cast throws if the subclass's map id does not refer to a TouchSupportMapFragment.
        mapFragment =
            childFragmentManager.findFragmentById(getMapFragmentId()) as TouchSupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    private fun showDetailFragment() {
        // The transaction runs only once the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            if (detailFragment == null) {
                detailFragment = MapControlsFragment.newInstance()
            }

            detailFragment?.let {
                if (it.isAdded.not()) {
                    // Attach the map controls fragment to its container
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(ResourceIds.bottom_view, it)
                    transaction.commit()
                    // The key listener is installed only when the controls fragment is newly
                    // attached.
                    setupKeyListener()
                }
            }
        }
    }

    private suspend fun addMarkers() {
        markers.clear()
        // Iterating a copy keeps the loop intact if vehicleLocations changes while createMarker
        // suspends; vehicles without a marker are skipped.
        for (vehicle in vehicleLocations.toList()) {
            val marker = createMarker(vehicle)
            marker?.let {
                markers.add(it)
            }
        }
    }

    /**
     * Returns null when latitude or longitude is missing or the map is not ready; otherwise it
     * awaits the vehicle data to get the movement flag for the icon and tags the marker with the
     * vehicle.
     */
    suspend fun createMarker(vehicle: VehicleLocation): Marker? {
        val lat = vehicle.lat
        val lng = vehicle.long

        if (lat == null || lng == null) return null

        val options = MarkerOptions()
            .position(LatLng(lat.toDouble(), lng.toDouble()))
            .title(vehicle.vehicleNumber)
            .snippet(
                DateTimeUtils.formatMinutesText(
                    vehicle.time,
                    requireContext()
                )
            )

        val vehicleData = VehicleManager
            .getInstance()
            .getVehicleDataById(vehicle.vehicleId)
            .await()

        val iconName = vehicle.iconDetails
        val bearing = vehicle.orientation?.toFloat()
        val movementFlag: Int = VehicleDataHelper.getMovementFlag(vehicleData)

        mapUtil.applyIconToOptions(
            options,
            iconName,
            bearing,
            movementFlag,
            vehicle.vehicleNumber,
            true
        )

        return googleMap?.addMarker(options)?.also {
            it.tag = vehicle
        }
    }

    private fun setupKeyListener() = with(requireView()) {
        isFocusableInTouchMode = true
        requestFocus()
        // Consumes the key only for a back press down that dismissFab reports as handled; every
        // other key passes on.
        setOnKeyListener { _, keyCode, event ->
            (event?.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK &&
                detailFragment?.dismissFab() == true)
        }
    }

    private fun drawRadiusCircle() {
        // The circle is created with radius 0 at center; updateRadiusCircle later sets its real
        // radius and center.
        radiusCircle = mapUtil.addCircle(0, center, googleMap)
    }

    private fun restoreState(bundle: Bundle?) {
        // A null bundle on first creation leaves the default radius, center and empty search text.
        bundle?.run {
            radius = getInt("radius")
            center = LatLng(getDouble("latitude"), getDouble("longitude"))
            searchText = getString("searchtext") ?: ""
        }
    }

    private fun setMarkerInfoClickListener() {
        googleMap?.setOnInfoWindowClickListener { onMarkerInfoClick(it) }
    }

    /**
     * Directions run from the search center, not the device position, and nothing happens when the
     * tag is not a vehicle or has no latLng.
     */
    private fun onMarkerInfoClick(marker: Marker) {
        val vehicle = marker.tag as? VehicleLocation
        val source = center
        val destination = vehicle?.latLng
        if (destination != null) {
            activityNavigator.openDirections(requireActivity(), source, destination)
        }
    }

    private fun createInfoWindowAdapter(vehicle: VehicleLocation): GoogleMap.InfoWindowAdapter {
        return object : GoogleMap.InfoWindowAdapter {
            /**
             * Returning null here makes the map use its default window frame with the contents
             * from getInfoContents.
             */
            override fun getInfoWindow(marker: Marker): View? = null

            override fun getInfoContents(marker: Marker): View {
                val binding = InfoWindowBinding.inflate(LayoutInflater.from(LocoApplication.instance))
                binding.vehicleNumber.text = vehicle.vehicleNumber
                binding.time.text = DateTimeUtils.formatMinutesText(
                    vehicle.time,
                    requireContext()
                )

                return binding.root
            }
        }
    }

    fun fetchVehicles() {
        // The loading state is shown now and ends in onVehiclesResult when the observer delivers a
        // value or an error.
        showLoading()
        viewModel.fetchLocations(center, radius)
    }

    private fun updateRadiusCircle() {
        radiusCircle?.let {
            it.center = center
            // Only "mi" is treated as miles; any other unit is converted as kilometers, and the
            // camera is then fitted to the circle's bounds.
            it.radius = (if (LogoutManager.getDistanceUnit() == "mi") {
                milesToMeters(radius)
            } else {
                radius.kmToMeters()
            }).toDouble()
            mapUtil.moveToBounds(googleMap, mapUtil.getCircleBounds(it))
        }
    }

    companion object
}
