/*
 * Shows the user's geofences on a Google map together with a list, a bottom sheet, search and
 * action controllers. onCreateView inflates the binding and injects dependencies, then
 * onViewCreated creates the location finder, asks for location permission and runs initViews,
 * which requests the map asynchronously, creates one GeofenceListManager and registers the
 * activity-result launcher. onMapReady then builds the map-bound helpers and hands that same
 * manager to the list and action controllers, while the options menu gives it to the search
 * controller. onDestroyView tears down and clears every controller, so a new view builds fresh
 * ones.
 */
package app.geofence2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import accesscontrol.NavigationPermissionsManager
import app.base.GoogleMapProvider
import app.base2.TrackedFragment
import app.binding.GeofenceBinding
import com.ixlevio.R
import app.injection2.AppComponentHolder
import app.ui.extensions.animateVisibility
import app.ui.extensions.applyActionBarBackground
import app.ui.extensions.setActionBarColor
import app.ui.extensions.setSearchHint
import app.ui.extensions.styleSearchText
import app.util.LocationFinder
import app.util.MapMarkerHelper
import app.util.PermissionHelper
import app.util.ToastUtils
import geofence.ui.GeofenceActionsController
import geofence.ui.GeofenceBottomSheetController
import geofence.ui.GeofenceListView
import geofence.ui.GeofencePreviewMap
import geofence.ui.GeofenceSearchController
import app.geofence.ui.GeofenceListManager
import javax.inject.Inject

class GeofenceTabFragment : TrackedFragment(),
    OnMapReadyCallback,
    MenuItem.OnActionExpandListener,
    GoogleMapProvider {
    
    // ─── Analytics ─────────────────────────────────────────────────────────────
    override fun getScreenName(): String = "App_GEOFENCE_Mainpage"
    /**
     * Returns a fixed screen class string used alongside the screen name for analytics.
     */
    override fun getScreenClass(): String = "Home"
    override fun getAnalyticsEventName(): String = "App_SideDraw_GeofenceTab_click"
    
    // ─── Maps ──────────────────────────────────────────────────────────────────
    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * Set in onMapReady and cleared in onDestroyView, so getMap returns null before the map is
     * ready and after the view is gone.
     */
    private var googleMap: GoogleMap? = null
    
    // ─── UI ────────────────────────────────────────────────────────────────────
    private lateinit var binding: GeofenceBinding
    /**
     * Created lazily in showDetailFragment. onDestroyView does not clear it, so a recreated view
     * reuses the same instance until onDestroy.
     */
    private var detailFragment: MapControlsFragment? = null
    private var permissionLauncher: ActivityResultLauncher<Intent>? = null
    @Inject
    lateinit var mapUtils: MapMarkerHelper

    // ─── Data ──────────────────────────────────────────────────────────────────
    private var lastLocation: LatLng? = null
    private var locationProvider: LocationFinder? = null
    private var geofenceManager: GeofenceListManager? = null

    // ─── Controllers ───────────────────────────────────────────────────────────
    private var searchHandler: GeofenceSearchController? = null
    private var listAdapter: GeofenceActionsController? = null
    private var mapMarkerHelper: GeofencePreviewMap? = null
    private var bottomSheetHelper: GeofenceBottomSheetController? = null
    private var recyclerHelper: GeofenceListView? = null

    // ──────────────────────────────────────────────────────────────────────────
    // Fragment lifecycle
    // ──────────────────────────────────────────────────────────────────────────
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated unattached, because the fragment manager attaches the returned view
        // itself.
        binding = GeofenceBinding.inflate(layoutInflater)
        // Injection must run before onMapReady or the location listener touch mapUtils, or the
        // lateinit field would throw.
        AppComponentHolder.getInstance().appComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The finder must exist before requestLocationPermission, because with permission already
        // granted that call starts updates at once through locationProvider.
        locationProvider = LocationFinder(context)
        requestLocationPermission()
        initViews()
    }

    /**
     * Clears the references that outlive a single view.
     */
    override fun onDestroy() {
        detailFragment = null
        locationProvider = null
        super.onDestroy()
    }

    /**
     * Restores the action bar colour, releases each helper and then nulls it, so no controller
     * keeps the destroyed binding or map.
     */
    override fun onDestroyView() {
        (requireActivity() as? AppCompatActivity)?.setActionBarColor()
        mapMarkerHelper?.onDestroy()
        bottomSheetHelper?.unregister()
        recyclerHelper?.onDestroy()
        searchHandler?.unregister()
        listAdapter?.unregister()
        geofenceManager?.release()
        mapMarkerHelper = null
        bottomSheetHelper = null
        recyclerHelper = null
        searchHandler = null
        listAdapter = null
        geofenceManager = null
        googleMap = null
        mapFragment = null
        super.onDestroyView()
        locationProvider = null
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Toolbar / Permissions
    // ──────────────────────────────────────────────────────────────────────────
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, including ones the host added, so inflating again
        // does not duplicate entries.
        menu.clear()
        inflater.inflate(R.menu.geofence_menu, menu)
        val item = menu.findItem(R.id.action_search)
        item?.setOnActionExpandListener(this)
        // The unchecked cast requires the search item to exist and to use an AppCompat SearchView
        // as its action view, otherwise it throws.
        setupSearchView(item?.actionView as androidx.appcompat.widget.SearchView)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returning true lets the search view expand after the action bar background and text style
     * are applied.
     */
    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        (requireActivity() as? AppCompatActivity)?.applyActionBarBackground()
        (menuItem.actionView as? androidx.appcompat.widget.SearchView)?.styleSearchText()
        return true
    }

    /**
     * Returning true lets the collapse go ahead once the bar colour is restored.
     */
    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        (requireActivity() as? AppCompatActivity)?.setActionBarColor()
        return true
    }

    /**
     * Returns true for every item, so no selection is passed on to the host or other fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            (item.actionView as androidx.appcompat.widget.SearchView).setSearchHint(getString(R.string.hint_search_location))
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked and only the fine-location entry decides. For example,
        // permissions [COARSE, FINE] with results [GRANTED, DENIED] reach index 1 and show the
        // denial toast. If fine location is absent, nothing happens.
        permissions.forEachIndexed { index, permission ->
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) startLocationUpdates()
                else showLocationDeniedMessage()
                return
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Map callbacks
    // ──────────────────────────────────────────────────────────────────────────
    override fun onMapReady(googleMap: GoogleMap) {
        // lastLocation may still be null here if no fix has arrived yet.
        this.googleMap = googleMap
        mapUtils.moveCamera(lastLocation, googleMap)

        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // A touch-down anywhere on the map closes the controls' action button. Returning
                // true marks the event as consumed.
                if (event?.action == MotionEvent.ACTION_DOWN) detailFragment?.dismissFab()
                return true
            }
        })

        showDetailFragment()

        // Setup View-utils with map
        mapMarkerHelper = GeofencePreviewMap(binding.root.context, googleMap)
        bottomSheetHelper = GeofenceBottomSheetController(binding.bottomSheet)
        
        // Setup controllers that work on the geofence list
        val manager = geofenceManager ?: return
        // The actions controller is built only when the launcher exists, because it needs the
        // launcher to open screens whose OK result reloads the list.
        listAdapter = permissionLauncher?.let { launcher -> GeofenceActionsController(binding, manager, launcher) }
        // The list view and the actions controller share the manager, so a reload in one shows in
        // the other.
        recyclerHelper = GeofenceListView(binding.geofenceList.rvGeofenceList, binding.root.context, manager)
    }

    override fun getMap(): GoogleMap? = googleMap

    // ──────────────────────────────────────────────────────────────────────────
    // Setup helpers
    // ──────────────────────────────────────────────────────────────────────────
    fun initViews() {
        // The map is requested before the manager is created, and onMapReady returns early if the
        // manager is not yet set.
        initMapFragment()
        setHasOptionsMenu(true)
        updateWriteAccessUi()
        
        geofenceManager = GeofenceListManager()
        registerPermissionLauncher()
    }

    private fun requestLocationPermission() {
        // Below API 23 permissions are granted at install, so updates start without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val ctx = requireContext()
            val perms = PermissionHelper.locationPermissions
            if (PermissionHelper.hasAllPermissions(ctx, perms)) startLocationUpdates()
            else requestPermissions(perms, 1)
        } else startLocationUpdates()
    }

    private fun initMapFragment() {
        // The map is a child fragment declared in the layout. The nullable cast yields null when
        // it is missing, and then onMapReady is never called.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun registerPermissionLauncher() {
        // Only RESULT_OK reloads the geofences. A cancel or any other result leaves the list
        // unchanged.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                geofenceManager?.reloadGeofences()
            }
        }
    }

    /**
     * The search controller is built only if initViews has already created the manager.
     */
    private fun setupSearchView(searchView: androidx.appcompat.widget.SearchView) {
        geofenceManager?.let {
            searchHandler = GeofenceSearchController(searchView, it)
        }
    }

    private fun updateWriteAccessUi() {
        // Both the add button and the edit control show only when write permission is loaded and
        // writable. Missing permissions hide them.
        binding.fabAddGeofence.animateVisibility(NavigationPermissionsManager.geofencePermissions?.isWritable == true)
        binding.editGeofence.animateVisibility(NavigationPermissionsManager.geofencePermissions?.isWritable == true)
    }

    private fun showDetailFragment() {
        // Waits until the fragment is started. Adds the controls only if they are not already
        // added, and commitAllowingStateLoss lets the commit proceed even after state is saved.
        lifecycleScope.launchWhenStarted {
            if (detailFragment == null) detailFragment = MapControlsFragment.newInstance()
            detailFragment?.takeIf { !it.isAdded }?.let {
                childFragmentManager.beginTransaction().replace(R.id.detailFragmentContainer, it).commitAllowingStateLoss()
                attachBackKeyListener()
            }
        }
    }

    /**
     * A null location is ignored. Otherwise the update waits until started, then stores the fix
     * and persists it through mapUtils.
     */
    private val locationListener = object : LocationFinder.OnLocationReceivedListener {
        override fun onLocationReceived(loc: Location?) {
            lifecycleScope.launchWhenStarted {
                loc?.let {
                    lastLocation = LatLng(it.latitude, it.longitude)
                    lastLocation?.let { l -> mapUtils.saveLastLocation(l) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1004 with RESULT_OK asks for a location again, once the lifecycle is
        // at least created.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenCreated { locationProvider?.requestLocation(locationListener) }
        }
    }

    private fun startLocationUpdates() { locationProvider?.requestLocation(locationListener) }

    // Lets the back key close the map controls before leaving the screen
    private fun attachBackKeyListener() {
        // The root must be focusable and focused to receive key events. The listener consumes back
        // only when dismissFab reports true, so otherwise back goes on to leave the screen.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, e ->
                if (e?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                    detailFragment?.dismissFab() == true
                else false
            }
        }
    }

    /**
     * Shown when fine location is denied in onRequestPermissionsResult.
     */
    private fun showLocationDeniedMessage() {
        ToastUtils.showLongToast(requireContext().getString(R.string.location_permission_denied))
    }

    // ─── Companion ──────────────────────────────────────────────────────────────
    companion object {
        /** Read from the permissions loaded for the signed-in user each time it is asked. */
        val hasReadPermission: Boolean get() = NavigationPermissionsManager.geofencePermissions?.isReadable == true

        /** Whether the home shows the geofence tab: the user may read geofences. */
        fun isAvailable(): Boolean = hasReadPermission

        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): GeofenceTabFragment = GeofenceTabFragment()
    }
}
