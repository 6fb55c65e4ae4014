/*
 * Shows one vehicle on the map screen supplied by VehicleMapFragment, filling in that class's
 * hooks for layout, loading, empty state, radius title and listeners. The vehicle id arrives
 * through the arguments set by newInstance, and onViewReady reads it for onMapInitialized to use.
 * onMapInitialized loads that vehicle's data, centers the map on its location and fetches
 * vehicles. If the vehicle has no location, a dialog sends the user back instead. loadVehicles
 * takes the selected vehicle out of the fetched list so it gets its own marker, which the location
 * button recenters on.
 */
package vehicledetail

import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleDetailBinding
import app.dashboard2.NalRecyclerAdapter
import app.dashboard2.VehicleMapFragment
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import com.ixlevio.R
import app.image.ResourceIds
import app.injection6.VehicleManager
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.util.LocationFinder
import app.util.LogoutManager
import app.util.ToastUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleDetailFragment : VehicleMapFragment() {
    override fun getScreenName(): String = "NAL_Vehicle_Detail"

    override fun onViewReady() {
        // requireArguments throws if the fragment was not built with arguments. If the key is
        // missing, getLong yields 0.
        vehicleId = requireArguments().getLong("vehicle_id")
    }

    companion object {
        fun newInstance(vehicleId: Long): Fragment =
            VehicleDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("vehicle_id", vehicleId)
                }
            }
    }

    private var binding: VehicleDetailBinding? = null
    private var vehicleId = 0L
    private var marker: Marker? = null
    private var vehicleData: VehicleDataModel? = null
    private var latLng: LatLng? = null
    private var locationHelper: LocationFinder? = null

    private var locationCallback: LocationFinder.LocationCallback = object : LocationFinder.LocationCallback {
        override fun onLocationReceived(location: Location?) {
            // The stored position is also what onMapInitialized passes to moveCamera. It stays
            // null until a location fix has arrived.
            lifecycleScope.launchWhenStarted {
                location?.let {
                    latLng = LatLng(it.latitude, it.longitude)
                    latLng?.let { position -> mapUtil.saveLastLocation(position) }
                }
            }
        }
    }

    override fun onPermissionDenied() {
        ToastUtils.showLongToast(getString(R.string.label_location_permission_denied))
    }

    override fun onPermissionGranted() {
        // If the permission result comes before onMapInitialized has created locationHelper,
        // nothing is requested.
        locationHelper?.requestLocation(locationCallback)
    }

    override suspend fun loadVehicles(list: ArrayList<VehicleLocation>, lng: LatLng) {
        withContext(Dispatchers.Default) {
            // The match compares the vehicle id as text against uniqueId. While vehicleData is
            // null, nothing matches and the index is -1.
            val vehicleIndex = list.indexOfFirst { it.vehicleId.toString() == vehicleData?.uniqueId }
            if (vehicleIndex != -1) {
                val selectedVehicle = list[vehicleIndex]
                // The selected vehicle's coordinates are overwritten with the lng argument, stored
                // as strings.
                selectedVehicle.lat = lng.latitude.toString()
                selectedVehicle.long = lng.longitude.toString()
                // The marker is created back on the main thread, because the rest of this block
                // runs on the default dispatcher.
                withContext(Dispatchers.Main) {
                    createMarker(selectedVehicle)?.let { marker = it }
                }
                // The list is changed in place. For example, with ids [5, 9] and uniqueId "9", the
                // marker is made for 9 and the list becomes [5].
                list.removeAt(vehicleIndex)
            }
        }
    }

    override fun setEmptyState(hasVehicles: Boolean) {
        binding?.mapList?.includeTableDetailScreen?.message?.text = getString(R.string.label_no_vehicle_found)
        binding?.mapList?.includeTableDetailScreen?.subtitle?.setGone()
        // When hasVehicles is true, the list is shown and the details hidden. When it is false,
        // the reverse happens.
        binding?.mapList?.includeTableDetailScreen?.details?.setVisibilityOrHide(!hasVehicles)
        binding?.mapList?.mainSlidingLayout?.setVisibilityOrHide(hasVehicles)
    }

    override fun showLoading() {
        binding?.progressBar?.makeVisible()
    }

    override fun showError(message: String) {
        ToastUtils.showLongToast(message)
    }

    override fun onRadiusChanged(radius: Int) {
        binding?.mapList?.titleText?.text = getString(R.string.label_vehicle_radius, radius, LogoutManager.getDistanceUnit())
    }

    override fun inflateView() = VehicleDetailBinding.inflate(layoutInflater).also { binding = it }.root

    override fun getMapFragmentId() = ResourceIds.map_fragment

    override fun hideLoading() {
        binding?.progressBar?.setGone()
    }

    override fun setVehicleAdapter(nalRecyclerAdapter: NalRecyclerAdapter) {
        // The context comes from the binding, so it is null if this runs before inflateView.
        val layoutManager = LinearLayoutManager(binding?.root?.context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration =
            DividerItemDecoration(binding?.root?.context, layoutManager.orientation)
        binding?.mapList?.mainSlidingLayout?.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(dividerItemDecoration)
            adapter = nalRecyclerAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding and map objects are dropped with the view. locationHelper is nulled too, so
        // onMapInitialized builds a new one.
        binding = null
        marker = null
        vehicleData = null
        locationHelper = null
    }

    override fun onMapInitialized() {
        lifecycleScope.launchWhenStarted {
            // A helper is only created when none exists, so one survives until onDestroyView
            // clears it.
            if (locationHelper == null) {
                locationHelper = LocationFinder(requireContext())
            }
            mapUtil.moveCamera(latLng, map)
            binding?.mapList?.card?.makeVisible()
            binding?.mapList?.titleText?.text =
                getString(R.string.label_vehicle_radius, getRadius(), LogoutManager.getDistanceUnit())

            // await suspends until the data for vehicleId is available. The block only continues
            // while the fragment is started.
            vehicleData = VehicleManager.getInstance().getVehicleDataById(vehicleId).await()

            val vehicleLatLng = vehicleData?.location?.latLng
            // Without a vehicle location, fetchVehicles is never called. The spinner is hidden by
            // hand, and the user is asked to go back.
            if (vehicleLatLng == null) {
                binding?.progressBar?.setGone()
                showBackDialog()
                return@launchWhenStarted
            }

            setCenter(vehicleLatLng)
            fetchVehicles()
        }
    }

    private fun showBackDialog() {
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.label_vehicle_is_not_visible),
            getString(R.string.label_ok),
            "",
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    // Confirming leaves this screen through the activity's back handling.
                    requireActivity().onBackPressed()
                }

                override fun onCancel() {
                    // Do nothing
                }
            },
            false
        )
    }

    override fun setupListeners() {
        binding?.mapList?.locationFab?.setOnClickListener {
            // Until loadVehicles has made a marker for the selected vehicle, tapping the button
            // does nothing.
            marker?.let { currentMarker ->
                mapUtil.centerMapOn(currentMarker.position, map)
            }
        }

        binding?.mapList?.card?.setOnClickListener {
            showRadiusDialog()
        }
    }
}
