/*
 * Shows how far a vehicle is from a chosen place on a Google map, with the route line, ETA and
 * distance. Setup runs in order: onCreateView inflates the binding and asks for location
 * permission, onViewCreated injects dependencies from the vehicle component and requests the map,
 * and onMapReady wires listeners, adds the controls sheet and replays the argument place. Place
 * choices from the arguments or from an activity result are posted as EventBus messages to the one
 * subscriber, which marks the place and calls fetchEta. Success and failure messages then draw the
 * route and vehicle marker or show a toast, for as long as the fragment stays attached.
 */
package app.vehicle.eta

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.base.GoogleMapProvider
import app.binding.FragmentVehicleEtaBinding
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.provider.ActivityNavigator
import com.ixlevio.R
import app.util.DateTimeUtils
import app.util.LocationFinder
import app.util.MapMarkerHelper
import app.util.PermissionHelper
import app.util.ToastUtils
import app.vehicledata.VehicleDataModelUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.eta.model.ETAResponse
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleEtaFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback, GoogleMapProvider {
    
    @Inject
    lateinit var mapUtils: MapMarkerHelper

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var etaHttpApiService: EtaRepository

    /**
     * Read only by the event handlers; while it is null, fetchEta receives null and the vehicle
     * marker step is skipped.
     */
    var vehicleId: Long? = null

    private lateinit var binding: FragmentVehicleEtaBinding
    /**
     * Created on the first success response that carries icon details, then reused so later
     * responses only update its icon.
     */
    var vehicleMarker: Marker? = null
    /**
     * Replaced on each place selection, and the old one is removed first.
     */
    private var placeMarker: Marker? = null
    /**
     * Kept so the next place selection can remove the previous route before a new one is drawn.
     */
    var routePolyline: Polyline? = null
    /**
     * Last device position, used only to place the camera when the map becomes ready; it stays
     * null until a location arrives.
     */
    private var currentLatLng: LatLng? = null
    private var locationFinder: LocationFinder? = null
    private val locationCallback = object : LocationFinder.LocationCallback {
        override fun onLocationReceived(location: Location?) {
            // launchWhenStarted holds the update until the fragment is started, by which point
            // onViewCreated has injected mapUtils, even if the permission check in onCreateView
            // fires the location request early.
            lifecycleScope.launchWhenStarted {
                location?.let {
                    currentLatLng = LatLng(it.latitude, it.longitude)
                    currentLatLng?.let { latLng ->
                        mapUtils.saveLastLocation(latLng)
                    }
                }
            }
        }
    }
    private var mapFragment: TouchSupportMapFragment? = null
    private var bottomSheet: MapControlsFragment? = null
    private var placeSelected: Boolean = false

    /**
     * Null until onMapReady, so map helper calls made before then receive null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * The view is inflated through the binding in onCreateView rather than from this id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initViews() {
        // Must run before mapUtils, etaHttpApiService or activityNavigator are used; a missing
        // arguments bundle passes a null id to the component.
        AppComponentHolder.getInstance()
            .getVehicleComponent(arguments?.getLong("vehicle_id"), context)
            .inject(this)
    }

    override fun onViewReady() {
        attachMapFragment()
    }

    override fun getScreenName(): String = "Vehicle_Item_ETA"

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // currentLatLng is still null here if no location has arrived yet.
        mapUtils.moveCamera(currentLatLng, map)
        setClickListeners()
        // The argument place goes through the bus like an activity result, so both take the same
        // on_place_selected path.
        val place = requireArguments().getParcelable<Parcelable>("place") as? LocoPlace
        place?.let {
            EventBus.getDefault().post(EtaEventMessage("on_place_selected", it))
        }
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(motionEvent: MotionEvent?): Boolean {
                when (motionEvent?.action) {
                    // Any touch that starts on the map asks the controls sheet to close its fab.
                    MotionEvent.ACTION_DOWN -> {
                        bottomSheet?.dismissFab()
                    }
                }
                return true
            }
        })
        addBottomSheetIfNeeded()
    }

    override fun getMap(): GoogleMap? = googleMap

    /**
     * Only the change-place button does anything; other ids fall into the empty branch.
     */
    override fun onClick(v: View) = when (v.id) {
        R.id.btn_change_place -> {
            activityNavigator.openPlacePicker(requireActivity())
        }
        else -> {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVehicleEtaBinding.inflate(inflater, container, false)
        // Created before the permission check below, because an already granted permission
        // immediately calls requestLocation on it.
        locationFinder = LocationFinder(context)
        // Request location permission for Android M and above
        requestLocationPermission()
        return binding.root
    }

    override fun onPermissionGranted() {
        locationFinder?.requestLocation(locationCallback)
    }

    override fun onPermissionDenied() {
        ToastUtils.showLongToast(requireContext().getString(R.string.permissions_required))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, later permission or activity results no longer request a location.
        locationFinder = null
        AppComponentHolder.getInstance().clearVehicleComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration covers the whole attached span, so events can arrive before the map is
        // ready.
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unregisterEventBus(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After result 1004 with RESULT_OK, the location request is repeated once the fragment is
        // created.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenCreated {
                locationFinder?.requestLocation(locationCallback)
            }
        }
        // A Place from the 2779 result becomes a LocoPlace; a null latLng gives null coordinates,
        // which the place handler then ignores.
        if (requestCode == 2779 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("selected_place_model")) {
            val place = data.getParcelableExtra<Place>("selected_place_model")
            place?.let {
                val loc = LocoPlace(it.address, it.latLng?.latitude, it.latLng?.longitude)
                EventBus.getDefault().post(
                    EtaEventMessage(
                        "on_place_selected",
                        loc
                    )
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The return inside this inline lambda leaves the whole method, so only the first
        // ACCESS_FINE_LOCATION entry decides; if that entry is absent, neither callback runs. The
        // request code is not checked.
        permissions.forEachIndexed { index, permission ->
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
                return
            }
        }
    }

    override fun requestLocationPermission() {
        // Request location permission for Android M and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionHelper.hasAllPermissions(requireContext(), PermissionHelper.locationPermissions)) {
                onPermissionGranted()
            } else {
                // Code 1 is passed here, but the result handler decides by permission name only.
                requestPermissions(PermissionHelper.locationPermissions, 1)
            }
        } else {
            // Below M, location access is granted at install time, so the location is requested
            // right away.
            onPermissionGranted()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetLocatorEventsReceived(assetLocatorEvent: EtaEventMessage) {
        // Message strings other than these three are ignored.
        when (assetLocatorEvent.message) {
            "on_nal_response_success" -> {
                // UI work waits until the fragment is started, and placing the vehicle marker also
                // suspends on await.
                lifecycleScope.launchWhenStarted {
                    val etaResponse = assetLocatorEvent.`object` as? ETAResponse
                    etaResponse?.let { etaResponse ->
                        etaResponse.polylinePoints?.let {
                            // The decoded route is drawn, the camera is fitted to it, and it is
                            // stored so the next place selection removes it.
                            val polyline = mapUtils.addPolyline2(mapUtils.decodePolyline(it), googleMap)
                            polyline?.let { it1 -> mapUtils.fitPolyline(it1, googleMap) }
                            routePolyline = polyline
                        }
                        binding.tvEta.setText(
                            DateTimeUtils.formatMinutesText(
                                etaResponse.eta,
                                context
                            )
                        )
                        binding.tvDistance.setText(etaResponse.distance?.getValueUptoOneDecimalWithUnit())
                    }
                    // Without a vehicle id the ETA and distance are still shown, but no vehicle
                    // marker is placed.
                    val id = vehicleId ?: return@launchWhenStarted
                    val model = VehicleManager.getInstance().getVehicleDataById(id).await()
                    val assetLocation = VehicleDataModelUtils.getLocation(model)
                    assetLocation?.let {
                        // newInstance always puts this key, even for null details; in that case
                        // the default marker is still added but its icon stays unchanged, because
                        // the apply block below is skipped.
                        if (requireArguments().containsKey("vehicle_icon_details")) {
                            val vehicleIconDetails: VehicleIconDetail? =
                                requireArguments().getParcelable("vehicle_icon_details")
                            // The marker is added only once, so repeated success events reuse one
                            // marker instead of stacking new ones.
                            if (vehicleMarker == null) {
                                vehicleMarker = mapUtils.addDefaultMarker(
                                    assetLocation.latLng,
                                    googleMap
                                )
                            }
                            val model = VehicleManager.getInstance().getVehicleDataById(id).await()
                            vehicleIconDetails?.apply {
                                vehicleMarker?.apply {
                                    mapUtils.updateMarkerIcon(
                                        this,
                                        vehicleIconDetails,
                                        0f,
                                        VehicleDataModelUtils.getHeading(model)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            "on_place_selected" -> {
                placeSelected = true
                // Old marker and route are removed before the new place is checked, so a place
                // without coordinates leaves the map with neither.
                placeMarker?.remove()
                routePolyline?.remove()
                val place = assetLocatorEvent.`object` as? LocoPlace
                if (place != null) {
                    val latitude = place.latitude
                    val longitude = place.longitude
                    if (latitude != null && longitude != null) {
                        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                        placeMarker = mapUtils.addMarker(latLng, R.drawable.ic_select_point, googleMap)
                        binding.tvPlaceAddress.setText(place.address)
                        // Nothing is returned here; this class reacts to the ETA only through the
                        // success and failure messages.
                        etaHttpApiService.fetchEta(vehicleId, latLng)
                    }
                }
            }
            "on_nal_response_failure" -> {
                // The event object is cast to a nullable String to use as the toast text.
                val message = assetLocatorEvent.`object` as String?
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun attachMapFragment() {
        // The map fragment must already be in the layout under this id; if it is missing or of
        // another type, onMapReady never runs and no listeners or sheet are set up.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment_ngf) as? TouchSupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    private fun addBottomSheetIfNeeded() {
        lifecycleScope.launchWhenStarted {
            if (bottomSheet == null) {
                bottomSheet = MapControlsFragment.newInstance()
            }
            bottomSheet?.let {
                // The sheet is added only once, even if onMapReady runs again, and the back key
                // listener is set up on every call so the current root view has it.
                if (!it.isAdded) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(R.id.bottom_sheet_container_ngf, it)
                    transaction.commit()
                }
                setupBackKeyListener()
            }
        }
    }


    private fun setupBackKeyListener() {
        val rootView = binding.root
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // key events such as back.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        rootView.setOnKeyListener { view, keyCode, keyEvent ->
            handleBackKey(view = view, keyCode = keyCode, event = keyEvent)
        }
    }

    /**
     * Only a back key-down that dismissFab reports as handled is consumed; everything else,
     * including the key-up, returns false for default handling.
     */
    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            bottomSheet?.apply {
                if (dismissFab()) {
                   return true
                }
            }
        }
        return false
    }

    private fun setClickListeners() {
        binding.btnChangePlace.setOnClickListener(this)
    }

    companion object {
        /**
         * Keys must match the ones read back: vehicle_id in initViews, place in onMapReady and
         * vehicle_icon_details in the success handler.
         */
        fun newInstance(
            vehicleId: Long,
            place: LocoPlace?,
            vehicleIconDetails: VehicleIconDetail?,
        ): Fragment = VehicleEtaFragment().apply {
            arguments = Bundle().apply {
                putLong("vehicle_id", vehicleId)
                putParcelable("place", place)
                putParcelable("vehicle_icon_details", vehicleIconDetails)
            }
        }
    }
}
