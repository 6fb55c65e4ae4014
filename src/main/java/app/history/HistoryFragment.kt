/*
 * Shows a vehicle's recorded movement history on a Google map with playback controls, date picking
 * and a bottom sheet. Arguments supply the vehicle id and filters; VehicleNotification and the
 * vehicle component are set up once the custom view inflates. History arrives as
 * VehicleDetailEvent messages on the main thread, is stored as a PolylineList, and each arrival
 * re-requests the map so onMapReady redraws the route and end markers. onStart and onStop register
 * and unregister the event bus, presenter tracking, player and speed helper as a pair, and
 * onDestroyView releases every view-bound reference.
 */
package app.history

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseSearchFragment
import app.base.GoogleMapProvider
import databinding.HistoryBinding
import app.injection2.AppComponentHolder
import events.VehicleDetailEvent
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.dashboard.feature.InAppNotificationManager
import app.cache.expiry.RatingRepository
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import landing.report.buildLatLngList
import app.util.DateTimeUtils
import app.util.LocationFinder
import app.util.MapMarkerHelper
import app.util.PermissionHelper
import app.util.ToastUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.Marker
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import com.ixlevio.vehicle1.passbook.PassbookController.PassbookType
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseSearchFragment(), GoogleMapProvider, CoordinateDialogHost {

    companion object Factory {
        private const val KEY_VEHICLE_ID = "vehicle_id"
        private const val KEY_FILTERS    = "filters"

        /**
         * Packs the vehicle id and optional filter string into the arguments that
         * readVehicleArguments and onCustomViewInflated read back.
         */
        fun create(vehicleId: Long, filters: String?): Fragment =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_VEHICLE_ID, vehicleId)
                    putString(KEY_FILTERS, filters)
                }
            }
    }
    /**
     * Fragment tag under which the coordinate details dialog is shown in the child fragment
     * manager.
     */
    private val tag          = "coordinate_dialog"
    @Inject
    lateinit var mapUtils: MapMarkerHelper
    /**
     * Zero means no vehicle; readVehicleArguments rejects it with a toast and creates no
     * presenter.
     */
    private var vehicleId: Long                 = 0
    private var googleMap: GoogleMap?           = null
    private var polylineList: PolylineList?     = null


    private var polyline: Polyline?             = null
    /** The drawn route's end markers, taken off with the route when the next answer is drawn. */
    private var routeEndMarkers: List<Marker?>  = emptyList()
    private var playerController: HistoryPlayerController? = null
    private var lastLatLng: LatLng?             = null
    private var speedDistanceHelper: HistoryMapController? = HistoryMapController()
    private var contentView: View?              = null
    private var presenter: VehicleNotification? = null
    /**
     * Set on the first successful history event; onStop checks it before changing the rating
     * screen.
     */
    private var historyReceived: Boolean        = false
    private var locationProvider: LocationFinder? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var playerFragment: MapControlsFragment? = null
    private var startedAtMillis: Long           = 0L
    /**
     * Kept as one instance so every getMapAsync call routes into the same onMapReady.
     */
    private val mapReadyCallback = OnMapReadyCallback { map -> onMapReady(map) }
    private val locationListener = object : LocationFinder.LocationCallback {
        override fun onLocationReceived(location: Location?) {
            // Suspends until the fragment is started, so a fix arriving while stopped is stored
            // only after the next onStart.
            lifecycleScope.launchWhenStarted {
                location?.let {
                    lastLatLng = LatLng(it.latitude, it.longitude).also { ll ->
                        mapUtils.saveLastLocation(ll)
                    }
                }
            }
        }
    }
    private lateinit var binding: HistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = HistoryBinding.inflate(inflater)
        locationProvider = LocationFinder(context)
        requestLocationPermission()
        return inflateContentView(inflater, container, LayoutIds.fragmentHistory)
    }

    override fun onCustomViewInflated(view: View) {
        super.onCustomViewInflated(view)
        // The controller is created once per fragment instance and observes the fragment
        // lifecycle, not the view lifecycle, so it survives until onDestroyView nulls it.
        if (playerController == null) {
            val controller = HistoryPlayerController(binding.historyPlayer)
            lifecycle.addObserver(controller)
            playerController = controller
        }
        // onDestroyView sets the helper to null, so a recreated view needs a fresh one.
        if (speedDistanceHelper == null) speedDistanceHelper = HistoryMapController()
        if (readVehicleArguments()) {
            presenter = VehicleNotification(
                vehicleId,
                binding,
                viewLifecycleOwner,
                requireArguments().getString(KEY_FILTERS)
            ) {
                // Passed to VehicleNotification, which decides when it runs; it wipes every shape
                // on the map and the helper's speed and distance data.
                googleMap?.clear()
                speedDistanceHelper?.clearData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = binding.historyPlayer.root
        if (InAppNotificationManager.INSTANCE.shouldShowOnScreen(6)) {
            showInAppFragment("History")
        } else {
            dismissInAppIfAllowed()
        }
        childFragmentManager.findFragmentById(ResourceIds.datePicker)
            ?.let { it as DatePickerFragment }
            ?.setHost(DatePickerFragment.Host.HISTORY)
        attachMapFragment()
        // showPlayerFragment sets the key listener only when it adds the controls, so a controls
        // fragment that is already added needs it set again here.
        if (playerFragment?.isAdded == true) setupKeyListener()
    }

    override fun getCustomView(): View = binding.root

    private fun readVehicleArguments(): Boolean {
        vehicleId = requireArguments().getLong(KEY_VEHICLE_ID)
        // Any nonzero id injects the vehicle component, which fills mapUtils before the map is
        // used.
        return if (vehicleId != 0L) {
            fetchVehicleDetails(); true
        } else {
            ToastUtils.showShortToast(resources.getString(AppResourceIds.invalidVehicle))
            false
        }
    }

    /**
     * Called on view creation and again on each history arrival; the repeated getMapAsync is what
     * makes onMapReady redraw with the newest polylineList.
     */
    private fun attachMapFragment() {
        mapFragment = childFragmentManager.findFragmentById(ResourceIds.mapFragment) as TouchSupportMapFragment
        mapFragment?.getMapAsync(mapReadyCallback)
    }

    private fun onMapReady(map: GoogleMap) {
        // lastLatLng may still be null here if no location fix has come in yet.
        mapUtils.moveCamera(lastLatLng, map)
        drawMovements(map)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Only the initial touch of a gesture dismisses the floating button; moves and
                // releases leave it alone.
                if (event?.action == MotionEvent.ACTION_DOWN)
                    playerFragment?.dismissFab()
                return true
            }
        })
        showPlayerFragment()
    }

    private fun drawMovements(map: GoogleMap) {
        map.uiSettings.setMapToolbarEnabled(false)
        googleMap = map
        // The speed and distance card is bound even when there is nothing to draw, so it follows
        // the current map.
        speedDistanceHelper?.bind(map, binding.mapOverlay.speedDistanceCard, vehicleId)

        val movements = polylineList?.movements
        // With no movements, nothing is removed or drawn, so the route already on the map stays.
        if (movements.isNullOrEmpty()) return
        val polyItems = polylineList?.movements ?: return
        val polyListRef = polylineList ?: return
        playerController?.setup(map, polyListRef, vehicleId)

        // The route is built and drawn in a coroutine on the fragment's lifecycle scope, so the
        // work after this launch runs later than the rest of onMapReady.
        lifecycleScope.launch {
            val latLngs               = buildLatLngList(polyItems)
            contentView?.makeVisible()
            // each answer of a range replaces the route drawn before it
            polyline?.remove()
            routeEndMarkers.forEach { it?.remove() }
            polyline                  = playerController?.drawPolyline(latLngs, map)
            playerController?.setRoutePolyline(polyline)
            // The recenter button is rebound to each newly drawn route, so a press fits the latest
            // answer, not an earlier one.
            polyline?.let { poly ->
                binding.recenterButton.reset()
                mapUtils.fitPolyline(poly, map)
                binding.recenterButton.setOnClickListener { mapUtils.fitPolyline(poly, map) }
            }
            val lastPointMarker  = mapUtils.addMarker(latLngs[latLngs.size - 1], DrawableIds.historyLastPoint, map)
            val firstPointMarker = mapUtils.addMarker(latLngs[0], DrawableIds.historyFirstPoint, map)
            lastPointMarker?.tag  = MarkerTag("start_tag", 1)
            firstPointMarker?.tag = MarkerTag("end_tag", 2)
            // Saved so the next draw can remove both markers along with the old polyline.
            routeEndMarkers = listOf(lastPointMarker, firstPointMarker)
        }
    }

    private fun showPlayerFragment() {
        lifecycleScope.launchWhenStarted {
            // Created lazily and reused, so a later map callback adds the same instance at most
            // once.
            if (playerFragment == null) playerFragment = MapControlsFragment.newInstance()
            val fragment = playerFragment ?: return@launchWhenStarted
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction().add(ResourceIds.mapControlsContainer, fragment).commit()
                setupKeyListener()
            }
        }
    }

    private fun setupKeyListener() {
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { view, keyCode, event -> handleBackKey(view, keyCode, event) }
        }
    }

    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // An expanded sheet is collapsed and the key consumed; otherwise the floating button is
        // dismissed and false is returned, so back handling carries on.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Bottom sheet states: 3 = expanded, 4 = collapsed
            val isSheetExpanded = presenter?.getBottomSheetBehavior()?.state == 3
            if (isSheetExpanded) {
                presenter?.getBottomSheetBehavior()?.state = 4
                return true
            }
            playerFragment?.dismissFab()
        }
        return false
    }

    private fun requestLocationPermission() {
        // Below API 23, permissions are granted at install time, so updates start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = PermissionHelper.locationPermissions
            if (PermissionHelper.hasAllPermissions(requireContext(), permissions)) {
                startLocationUpdates()
            } else {
                requestPermissions(permissions, 1)
            }
        } else {
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {
        locationProvider?.requestLocation(locationListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The first ACCESS_FINE_LOCATION entry decides the outcome and ends the loop; if it is
        // absent, neither updates nor the error toast happen. The request code is not checked.
        for (i in permissions.indices) {
            if (permissions[i] == android.Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) startLocationUpdates()
                else showLocationError()
                return
            }
        }
    }

    private fun showLocationError() {
        ToastUtils.showLongToast(requireContext().getString(AppResourceIds.locationPermissionDenied))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A 1004 result with RESULT_OK asks for a fix again once the fragment is created; every
        // result, matched or not, is then passed on to all child fragments.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenCreated { locationProvider?.requestLocation(locationListener) }
        }
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onStart() {
        super.onStart()
        // Start time for the one-minute check in onStop.
        startedAtMillis = System.currentTimeMillis()
        registerEventBus(this)
        presenter?.startTracking()
        playerController?.registerForEvents()
        speedDistanceHelper?.register()
    }

    override fun onStop() {
        super.onStop()
        // For example, a start at 10:00:00 and a stop at 10:01:30 after history arrived gives 90
        // seconds, which is over a minute, so the rating screen becomes LANDING.
        if (historyReceived && System.currentTimeMillis() - startedAtMillis > DateTimeUtils.MINUTE_MILLIS)
            RatingRepository.companion.setScreen("LANDING")
        playerController?.refreshPlayback()
        playerController?.unregisterForEvents()
        unregisterEventBus(this)
        presenter?.stopTracking()
        speedDistanceHelper?.unregister()
    }

    /**
     * Delivered on the main thread because the handler touches views and the map directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryEventRecieved(vehicleDetailEventBus: VehicleDetailEvent) {
        // Events tagged HISTORY or LIVE_DATA are skipped here; a null type lets the event through.
        if (isHistoryOrLiveType(vehicleDetailEventBus.passbookType)) return

        when (vehicleDetailEventBus.message) {
            "history_data_received" -> {
                historyReceived = true
                contentView?.setGone()
                // The player's marker is removed only once the controller reports it is ready, so
                // an uninitialised player is left alone.
                playerController?.let { if (it.isReady()) it.removeMarker() }
                // A payload of another type becomes null, which showEmptyStateIfNeeded treats as
                // empty data.
                polylineList = vehicleDetailEventBus.getObject() as? PolylineList
                showEmptyStateIfNeeded()
                // Re-requests the map, so onMapReady draws the new route.
                attachMapFragment()
                binding.progressBar.setGone()
            }
            "history_data_not_received" -> {
                ToastUtils.showShortToast(vehicleDetailEventBus.getObject() as? String)
                contentView?.setGone()
                binding.progressBar.setGone()
            }
            "show_coordinate_info_dialog" -> {
                val details = vehicleDetailEventBus.getObject() as? CoordinateDetailsFragment
                showCoordinateInfo(details)
            }
        }
    }

    private fun isHistoryOrLiveType(type: PassbookType?): Boolean {
        if (type == null) return false
        return type == PassbookType.HISTORY || type == PassbookType.LIVE_DATA
    }

    private fun showEmptyStateIfNeeded() {
        if (polylineList?.movements.isNullOrEmpty()) {
            contentView?.setGone()
            ToastUtils.showShortToast(getString(AppResourceIds.noHistoryData))
        }
    }


    /**
     * Switching vehicles re-injects the component for the new id and points the presenter at it;
     * the route drawn before stays until the next history event.
     */
    override fun onItemSelectionChanged(id: Long, isSearch: Boolean) {
        vehicleId = id
        fetchVehicleDetails()
        presenter?.vehicleId = vehicleId
    }

    /**
     * Drops every reference tied to the view; onCustomViewInflated rebuilds the player and helper
     * when a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment = null
        googleMap   = null
        playerController?.onDestroy()
        playerController?.let { lifecycle.removeObserver(it) }
        playerController = null
        speedDistanceHelper      = null
        presenter           = null
        locationProvider    = null
        // Releases the vehicle-scoped component, so fetchVehicleDetails must inject again before
        // mapUtils is used for another view.
        AppComponentHolder.getInstance().clearVehicleComponent()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController?.unregisterForEvents()
    }

    private fun fetchVehicleDetails() {
        // Fills the @Inject fields of this fragment from the component for the current vehicleId.
        AppComponentHolder.getInstance().getVehicleComponent(vehicleId, context).inject(this)
    }

    override fun onSearchView(searchView: SearchView) {
    }

    fun applyFilters(filters: String?) {
        // Does nothing if no presenter exists, for example when the vehicle id was zero.
        presenter?.updateFilters(filters)
    }

    override val query: String = "History"

    override fun onCloseRequested() {
        // When the search UI closes, history playback resumes.
        playerController?.resumePlayback()
    }

    private fun showCoordinateInfo(coordinateInfoFragment: CoordinateDetailsFragment?) {
        // A null details payload from the event shows nothing.
        coordinateInfoFragment?.show(childFragmentManager, tag)
    }

    override fun getScreenName(): String {
        return "History"
    }

    override fun getMap(): GoogleMap? {
        // Null before the first map callback and after onDestroyView.
        return googleMap
    }

    fun onMenuReady() {
    }

    fun onListLoadingStarted() {
    }

    fun expandBottomSheet() {
        // 3 = expanded bottom sheet state
        presenter?.getBottomSheetBehavior()?.state = 3
    }
}
