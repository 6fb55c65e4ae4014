/*
 * Shows every vehicle on a Google map as clustered markers, with a search box that selects one
 * vehicle. onCreate builds the screen, starts the location permission flow, registers for
 * event-bus messages and observes the view model. When loadingState emits true, the map fragment
 * is found and asked for the map; onMapReady stores the map and a new ClusterManager in the view
 * model and only then starts observing and fetching vehicles. Each non-empty vehicle list redraws
 * the markers, rebuilds the search box and restarts the view model's refresh work. The map,
 * cluster manager, renderer and selected vehicle all live in the view model, which the
 * companion-object handlers reach through the activity passed to them.
 */
package com.ixlevio.allvehiclemap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.base.GoogleMapProvider
import app.base.ScreenTrackable
import app.binding.ActivityAllVehicleMapBinding
import app.image.ResourceIds
import app.image.StringResources
import app.injection2.AppComponentHolder
import app.map.injection.MarkerRenderer
import app.map.injection.VehicleMapViewModel
import app.ticket.tabs.SuggestionsAdapter
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.util.KeyboardUtils
import app.util.LocationFinder
import app.util.LogoutManager
import app.util.MapMarkerHelper
import app.util.PermissionHelper
import app.util.ToastUtils
import app.vehicle2.VehicleItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.common.widget.LocoAutoCompleteTextView
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllVehicleMapActivity :
    BaseActivity2(),
    GoogleMapProvider,
    ScreenTrackable,
    OnMapReadyCallback {
    /**
     * Only locationListener uses this, to save each fix; marker drawing uses viewModel.mapUtils.
     * It must be set before a fix arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapUtils: MapMarkerHelper

    private lateinit var binding: ActivityAllVehicleMapBinding
    /**
     * Null until attachMapFragment finds the fragment; while null, setupMapTouchListener installs
     * nothing.
     */
    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * Created lazily in attachFragmentIfMissing; while null, back presses go straight to the
     * default handling.
     */
    private var locationFragment: MapControlsFragment? = null

    private val viewModel: VehicleMapViewModel by viewModels()
    private var locationProvider: LocationFinder? = null
    /**
     * Null until the first non-null fix; onMapReady passes it to moveCamera even if the map is
     * ready before any fix arrives.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Returns whatever map the view model holds, which onMapReady sets.
     */
    override fun getMap(): GoogleMap? = viewModel.getGoogleMap()

    override fun getScreenName(): String = "All_Vehicles_Map"


    /**
     * The clear icon tracks the text: any text shows ivSearchClose, an empty box hides it.
     * beforeTextChanged shows the cursor again after a suggestion pick has hidden it.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            binding.etSearch.isCursorVisible = true

        }

        override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (s.isNotEmpty()) {
                binding.ivSearchClose.makeVisible()
            } else {
                binding.ivSearchClose.setGone()
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val locationListener = object : LocationFinder.LocationCallback {
        override fun onLocationReceived(location: Location?) {
            // The work waits until the activity is RESUMED, so a fix delivered while paused is
            // stored only after resume. A null location is ignored, so the previous lastLatLng is
            // kept.
            lifecycleScope.launchWhenResumed {

                if (location != null) {
                    lastLatLng = LatLng(location.latitude, location.longitude)

                    lastLatLng?.let {

                        mapUtils.saveLastLocation(it)

                    }

                }
            }
        }
    }

    private fun observeViewModel() {
        // A true loadingState attaches the map; false does nothing here. visibilityState alone
        // drives the progress bar.
        viewModel.loadingState.observe(this) { show ->
            attachMapFragment(
                show
            )
        }

        viewModel.visibilityState.observe(this) {
            updateLoadingIndicator(
                it
            )
        }
    }

    /**
     * Every true emission calls getMapAsync again, so onMapReady can run more than once. If the
     * fragment is missing or of another type, mapFragment becomes null and the map never loads.
     */
    private fun attachMapFragment(show: Boolean) {

        if (show) {
            mapFragment =
                (supportFragmentManager.findFragmentById(ResourceIds.map_fragment) as? TouchSupportMapFragment)
                    ?.apply {
                        getMapAsync(this@AllVehicleMapActivity)
                    }

        }

    }

    private fun updateLoadingIndicator(shown: Boolean) {
        binding.progressBar.setVisibilityOrHide(shown)
    }

    private fun observeVehicles() {

        val liveData = viewModel.getVehicleLiveDataView()

        // Skips registration while an observer is already active, so a repeated onMapReady does
        // not add a second handler while the activity is started.
        if (!liveData.hasActiveObservers()) {

            liveData.observe(this) { vehicles ->
                handleVehicleList(vehicles)

            }
        }
    }

    /**
     * An empty list shows a toast, hides the progress bar and returns, leaving any markers already
     * drawn. A non-empty list fits the bounds, draws the markers, sets up search and starts the
     * view model's refresh work.
     */
    private fun handleVehicleList(vehicles: List<VehicleItem>) {
        if (vehicles.isEmpty()) {
            ToastUtils.showShortToastRes(StringResources.no_vehicles_found)
            binding.progressBar.setGone()
            return
        }
        // The fitMapBounds coroutine is only launched here; it waits for RESUMED and may run after
        // the lock is released.
        synchronized(vehicles) {
            lifecycleScope.launchWhenResumed {
                viewModel.fitMapBounds(vehicles)
            }
            showVehicleMarkers(vehicles, viewModel.mapUtils)
            // This runs on every non-empty emission, so each one creates a new adapter and sets
            // the listeners again.
            setupSearch()
            viewModel.updateVehicleList()
            viewModel.startRefreshLoop()

            viewModel.loadVehicles()
        }

    }

    private fun showVehicleMarkers(
        vehicles: List<VehicleItem>,
        mapUtils: MapMarkerHelper
    ) {

        // Before onMapReady there is no cluster manager, so nothing is drawn. A new MarkerRenderer
        // is built on every call, stored in the view model and then set on the cluster.
        viewModel.getClusterManager()?.let { cluster ->
            val map = viewModel.getGoogleMap()
            viewModel.setMapInteractor(
                MarkerRenderer(
                    baseContext,
                    map,
                    mapUtils,
                    cluster
                )
            )
            cluster.setRenderer(viewModel.getMapInteractor())
            // Clearing first makes each list replace the markers. Without it, markers from earlier
            // lists would pile up.
            cluster.clearItems()
            cluster.addItems(vehicles)
        }

    }

    private fun showPermissionDenied() {
        ToastUtils.showLongToast(applicationContext.getString(StringResources.location_permission_denied))
    }

    /**
     * Below API 23 there is no runtime permission, so updates start at once. The request code 1 is
     * not checked when the result comes back.
     */
    private fun checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = PermissionHelper.locationPermissions
            if (PermissionHelper.hasAllPermissions(this, permissions)) {

                startLocationUpdates()

            } else {
                requestPermissions(permissions, 1)
            }
        } else {
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {

        // After onDestroy sets locationProvider to null, this does nothing.
        locationProvider?.requestLocation(locationListener)

    }

    private fun setupMapTouchListener() {
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Any press on the map collapses the controls fragment's FAB.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    locationFragment?.dismissFab()
                }
                return true
            }
        })
    }

    companion object {

        /**
         * Companion functions have no activity instance, so each takes the activity explicitly.
         * Being in the same class, they can still read its private viewModel and binding.
         */
        private fun handleVehicleStatus(activity: AllVehicleMapActivity, vehicle: VehicleItem) {
            activity.activityNavigator.openVehicleDetails(activity, vehicle.vehicleId)
        }

        private fun onSuggestionSelected(
            adapter: SuggestionsAdapter,
            activity: AllVehicleMapActivity,
            search: LocoAutoCompleteTextView,
            parent: AdapterView<*>?,
            itemView: View?,
            position: Int,
            id: Long
        ) {
            // The suggestion is matched by id against the view model's list. If that vehicle has
            // both coordinates, they are copied into the suggestion. Example: suggestion at
            // 10.0,20.0 and list entry at 10.5,20.5 gives 10.5,20.5. A null item.location gets
            // nothing written.
            val item: VehicleDataModel = adapter.getItem(position)
            val fetched = activity.viewModel.getVehicleList().find { it.vehicleId == item.id }
            if (fetched != null) {
                val latitude = fetched.location?.latitude
                val longitude = fetched.location?.longitude

                if (latitude != null && longitude != null) {
                    // Update item's location with real-time data
                    item.location?.latitude = latitude
                    item.location?.longitude = longitude
                }
            }
            // After this the box shows the vehicle number with the cursor at its end, and the
            // field is disabled. Only the ivSearch icon, made visible here, lets the user edit
            // again.
            activity.viewModel.setSelectedVehicle(item)
            activity.viewModel.updateVehicleList()
            search.setText(item.vehicleNumber)
            search.setSelection(item.vehicleNumber.length)
            activity.binding.ivSearch.makeVisible()
            activity.binding.ivSearchClose.setGone()
            search.isEnabled = false
            search.isCursorVisible = false

            KeyboardUtils.hideKeyboard(search, activity.baseContext)
        }

        private fun onSearchClick(
            search: LocoAutoCompleteTextView,
            view: View
        ) {
            // The dropdown opens on a click as well as on gaining focus, so a box that already has
            // focus still shows suggestions.
            search.isCursorVisible = true
            search.showDropDown()

        }

        private fun onSearchFocusChanged(
            search: LocoAutoCompleteTextView,
            view: View,
            hasFocus: Boolean
        ) {
            // Losing focus leaves the cursor and dropdown as they are.
            if (hasFocus) {
                // When the EditText gains focus, set the cursor to visible
                search.isCursorVisible = true
                search.showDropDown()
            }
        }

        private fun onSearchCleared(
            search: LocoAutoCompleteTextView,
            activity: AllVehicleMapActivity,
            view: View
        ) {
            // Emptying the text runs the watcher, which hides the clear icon.
            search.setText("")
            activity.viewModel.setSelectedVehicle(null)

        }

        /**
         * Undoes the state onSuggestionSelected leaves: re-enables the field, clears the text and
         * the selection, and hides this icon.
         */
        private fun onSearchIconClicked(
            search: LocoAutoCompleteTextView,
            activity: AllVehicleMapActivity,
            view: View
        ) {
            search.isEnabled = true
            search.setText("")
            activity.viewModel.setSelectedVehicle(null)
            activity.binding.ivSearch.setGone()
        }
    }

    private fun attachFragmentIfMissing() {

        // Running only when RESUMED keeps the commit from happening after state is saved, where
        // FragmentTransaction.commit throws. The isAdded check stops a second onMapReady from
        // adding the fragment twice.
        lifecycleScope.launchWhenResumed {
            if (null == locationFragment) {
                locationFragment = MapControlsFragment.newInstance(true)
            }
            if (null != locationFragment && !locationFragment!!.isAdded) {
                locationFragment?.let { frag ->
                    val fm = supportFragmentManager
                    val ft = fm.beginTransaction()
                    ft.add(ResourceIds.map_controls_container, frag)
                    ft.commit()

                }

            }
        }
    }

    private fun setupSearch() {
        // When search is hidden, the area is gone and no adapter or listeners are set.
        if (LogoutManager.isSearchHidden()) {
            binding.cvSearchArea.setGone()
            return
        }
        binding.cvSearchArea.makeVisible()
        val adapter = SuggestionsAdapter(this.baseContext)
        val search = binding.etSearch
        search.setAdapter(adapter)
        search.addTextChangedListener(searchTextWatcher)
        search.setOnItemClickListener { parent, itemView, position, id ->
            onSuggestionSelected(adapter, this, search, parent, itemView, position, id)
        }
        // The cursor stays hidden until a click, focus or typing shows it again.
        search.isCursorVisible = false
        search.setOnClickListener { view ->
            onSearchClick(search, view)
        }

        search.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(search, view, hasFocus)
        }
        binding.ivSearchClose.setOnClickListener { view ->

            onSearchCleared(search, this, view)
        }
        binding.ivSearch.setOnClickListener { view ->
            onSearchIconClicked(search, this, view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllVehicleMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection happens before anything uses injected members; a second component injects
        // after the event bus is registered.
        AppComponentHolder.getInstance().appComponent.inject(this)

        this.locationProvider = LocationFinder(this)

        checkLocationPermission()
        this.registerEventBus()
        AppComponentHolder.getInstance().commonComponent.inject(this)
        observeViewModel()

        // The map is not attached here; that waits for loadingState from the view model.
        viewModel.showLoading()
    }

    /**
     * The map is stored before the cluster manager is made, so later view-model calls have both.
     * The camera moves to lastLatLng, which may still be null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        viewModel.setGoogleMap(googleMap)
        viewModel.mapUtils.moveCamera(lastLatLng, googleMap)
        viewModel.mapUtils.setMyLocationButtonEnabled(googleMap, false)
        val clusterManager = ClusterManager<VehicleItem>(this, googleMap)
        viewModel.setClusterManager(clusterManager)

        // ClusterManager is a camera-idle listener, so clusters are recomputed each time the
        // camera stops.
        googleMap.setOnCameraIdleListener(
            viewModel.getClusterManager()
        )


        viewModel.setInfoWindowClickListener { vehicle ->
            handleVehicleStatus(this, vehicle)
        }
        binding.progressBar.makeVisible()
        viewModel.setupMarkerClickListener()
        viewModel.setupClusterListeners()
        viewModel.loadSessionInfo()
        // Vehicles are observed before the fetch is requested.
        observeVehicles()
        viewModel.fetchVehicles()
        setupMapTouchListener()
        attachFragmentIfMissing()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1004 with RESULT_OK asks for a location again, and only once the
        // activity is STARTED.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {

            lifecycleScope.launchWhenStarted {

                locationProvider?.requestLocation(locationListener)


            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first ACCESS_FINE_LOCATION entry decides. Example: [FINE, COARSE] with [DENIED,
        // GRANTED] shows the denied toast. If FINE is absent, for example with empty arrays,
        // nothing happens.
        for (i in permissions.indices) {
            if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates()
                } else {
                    showPermissionDenied()
                }
                break
            }
        }
    }

    override fun onBackPressed() {
        // The sync runs on every back press, even when the press only dismisses the FAB.
        viewModel.syncVehicleData()
        // Back reaches super when dismissFab returns false or the controls fragment does not exist.
        // With no fragment, the press is not consumed.
        val actionTaken = locationFragment?.dismissFab() ?: false
        if (!actionTaken) {
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        // Jobs are cancelled before the map state is cleared. Nulling the provider makes any later
        // startLocationUpdates do nothing.
        viewModel.cancelJobs()
        viewModel.clearMapState()
        locationProvider = null
    }

    /**
     * MAIN_ORDERED always queues delivery on the main thread, even when the post itself comes from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onReceiveMapConfigEvent(mapConfigEventBus: MapControlsFragment.MapActionEvent) {
        // Only this message refreshes the markers; every other message is ignored.
        if (mapConfigEventBus.message == "vehicle_number_switch_click") {
            viewModel.refreshMarkers()

        }
    }

    /**
     * MAIN delivers at once when the post comes from the main thread; any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleStatusEvent(vehicleManagerNotifier: VehicleManagerNotifier) {
        when (vehicleManagerNotifier.message) {
            "notify_all_vehicle_status_updated" -> viewModel.updateVehicleList()
        }
    }


}
