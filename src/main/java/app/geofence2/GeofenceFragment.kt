/*
 * Runs a map screen for creating or editing a geofence. onViewCreated starts the setup: it injects
 * dependencies, asks for the child map asynchronously, and requests location permission. Once
 * permission is granted, LocationFinder reports a location, which is posted on the EventBus and
 * saved through mapUtils. When the map is ready, a GeofenceEditor is built from the binding, the
 * geofence argument and the map, and the controls fragment is shown. Saving and picked places
 * reach the editor only after that point. Bus events are received only between onStart and onStop,
 * and a successful update finishes the activity with RESULT_OK.
 */
package app.geofence2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.base.GoogleMapProvider
import app.binding.GeofenceEditBinding
import app.geofence.ui.GeofenceEvent
import app.image.AppResourceIds
import app.image.MenuRes
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.user.sync.UserPropertyEvent
import app.util.KeyboardUtils
import app.util.LocationFinder
import app.util.MapMarkerHelper
import app.util.PermissionHelper
import app.util.ToastUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import geofence.ui.GeofenceEditor
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceFragment : BaseFragment(), OnMapReadyCallback, GoogleMapProvider {

    companion object {
        /**
         * The edit flag is true for every containerId except create_geofence. geofence may be null
         * and is stored as a parcelable under "geofence", where onMapReady reads it back.
         */
        fun newInstance(containerId: Int, geofence: Geofence?): GeofenceFragment {
            val fragment = GeofenceFragment()
            val bundle = Bundle()
            bundle.putBoolean(
                "edit_geofence",
                containerId != AppResourceIds.create_geofence) // true means editing

            bundle.putParcelable("geofence", geofence)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var locationProvider: LocationFinder? = null
    private var presenter: GeofenceEditor? = null
    lateinit var binding: GeofenceEditBinding
    private var lastLatLng: LatLng? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var mapUtils: MapMarkerHelper
    private var mapFragment: TouchSupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var pickerFragment: MapControlsFragment? = null

    /**
     * This callback may fire on any thread, so its work is posted to the UI thread, and only while
     * the view is ready. A non-null location posts a success event and saves lastLatLng. A null
     * location skips that block and posts the failure event.
     */
    private val locationListener: LocationFinder.LocationCallback = object : LocationFinder.LocationCallback {
        override fun onLocationReceived(location: android.location.Location?) {
            if (isViewReady()) {
                getAppCompatActivity().runOnUiThread {
                    location?.let {
                        EventBus.getDefault().post(
                            GeofenceEvent("on_loc_fetch_success", it)
                        )
                        lastLatLng = LatLng(it.latitude, it.longitude)
                        lastLatLng?.let { it1 ->
                            mapUtils.saveLastLocation(it1)
                            // lastLatLng was assigned just above, so this block always runs. The
                            // early return keeps the failure event from also being posted after a
                            // success.
                            return@runOnUiThread
                        }
                    }
                    EventBus.getDefault()
                        .post(
                            GeofenceEvent("on_loc_fetch_failure"))
                }
            }
        }
    }

    private fun findMapFragment() {
        // The cast is nullable. If no fragment has that id, getMapAsync is never called,
        // onMapReady never runs, and presenter stays null.
        this.mapFragment = this.childFragmentManager.findFragmentById(ResourceIds.map_fragment) as TouchSupportMapFragment?
        this.mapFragment?.getMapAsync(this)
    }

    private fun showPickerFragment() {
        // The transaction waits until the lifecycle is at least STARTED. That stops it from
        // running on a stopped fragment.
        lifecycleScope.launchWhenStarted {
            if (pickerFragment == null) {
                pickerFragment = MapControlsFragment.newInstance()
            }
            // The isAdded check stops the same instance from being added twice if onMapReady runs
            // again.
            pickerFragment
                ?.takeIf { !it.isAdded }
                ?.let { fragment ->
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(
                        ResourceIds.map_controls_container,
                        fragment
                    )
                    transaction.commitAllowingStateLoss()
                    installBackKeyListener()
                }
        }
    }

    /**
     * The root view must be focusable and focused to get key events. A back key down is consumed
     * only when dismissFab returns true. A false result, or no picker, passes back handling on.
     */
    private fun installBackKeyListener() {
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { view, keyCode, event ->
                when {
                    event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK -> pickerFragment?.dismissFab() ?: false
                    else -> false
                }
            }
        }
    }

    /**
     * Injection runs first, so mapUtils and activityNavigator are set before any map or location
     * callback uses them.
     */
    override fun onViewReady() {
        this.initViews()
        this.findMapFragment()
        setHasOptionsMenu(true)
        locationProvider = LocationFinder(context)
        requestLocationPermission()
    }

    override fun onPermissionDenied() {
        super.onPermissionDenied()
        ToastUtils.showLongToast(requireContext().getString(AppResourceIds.permission_denied))
    }

    override fun onPermissionGranted() {
        super.onPermissionGranted()
        locationProvider?.requestLocation(locationListener)
    }

    /**
     * Returning 0 is fine here because onCreateView inflates the layout through the binding
     * instead.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initViews() {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun getMap(): GoogleMap? {
        return this.googleMap
    }

    override fun getScreenName(): String? {
        return null
    }

    /**
     * The camera moves to the saved last location before the editor takes the map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapUtils.moveToLastLocation(googleMap)
        this.googleMap = googleMap
        val geofence = arguments?.getParcelable<Geofence>("geofence")
        this.presenter = GeofenceEditor(binding, geofence, googleMap)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            // Any touch-down on the map closes the picker's FAB. The listener returns true for
            // every event.
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    pickerFragment?.dismissFab()
                }
                return true
            }
        })
        showPickerFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result with this request code, RESULT_OK and a "selected_place_model" extra that
        // is a Place reaches the editor. Any other result is ignored, and so is a result that
        // comes before onMapReady.
        if (requestCode == 2779) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (it.hasExtra("selected_place_model")) {
                        it.getParcelableExtra<Parcelable>("selected_place_model")
                            .let { selectedPlace ->
                                if (selectedPlace is Place) {
                                    presenter?.setPlace(selectedPlace)
                                }
                            }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.geofence_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GeofenceEditBinding.inflate(inflater)
        rootView = binding.root
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The references are cleared before the editor is told to release its resources.
        pickerFragment = null
        locationProvider = null
        this.presenter?.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(geofenceEvent: GeofenceEvent) {
        when {
            // "check_loc_per" repeats the permission flow, which may deliver a fresh location. Any
            // other message is ignored.
            geofenceEvent.message == "check_loc_per" -> requestLocationPermission()
            geofenceEvent.message == "open_place_picker_activity" -> activityNavigator.openPlacePicker(requireActivity())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden before the save. If the map is not ready, presenter is null, and
        // the item is still reported as handled.
        if (item.itemId == ResourceIds.action_save_geofence) {
            KeyboardUtils.hideKeyboard(requireView(), requireContext())
            presenter?.saveGeofence()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistering in onStop. Events posted while the fragment is
        // stopped are not delivered to it.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPropertyEventReceived(event: UserPropertyEvent) {
        when (event.message) {
            "geofence_successfully_updated" -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun requestLocationPermission() {
        // Below API 23, location permissions are granted at install, so the location request
        // starts right away. From API 23 on, it starts right away only when every location
        // permission is already held. Otherwise the system asks the user with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context: Context = this.requireContext()
            val permissions = PermissionHelper.locationPermissions
            if (PermissionHelper.hasAllPermissions(context, permissions))
                this.onPermissionGranted()
            else
                this.requestPermissions(permissions, 1)
        } else {
            this.onPermissionGranted()
        }
    }
}
