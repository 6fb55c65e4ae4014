/*
 * Shows a map of vehicles near a center point, taken either from the device location or from a
 * place the user picks. Both paths set the center, clear and redraw the map, fetch vehicles, and
 * update the location text. The overrides of VehicleMapFragment supply the view, the list setup,
 * and the loading, empty and error states. The binding exists only from inflateView until
 * onDestroyView, so every view access is null-safe.
 */
package app.dashboard2

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.binding.FragmentDashboardBinding
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.util.LocationFinder
import app.util.LogoutManager
import app.util.ToastUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.assetlocator.model.VehicleLocation

class NalDashboardFragment : VehicleMapFragment() {
    private var binding: FragmentDashboardBinding? = null
    private var locationFinder: LocationFinder? = null

    private var latLng: LatLng? = null
    /**
     * The callback runs its work in lifecycleScope and stops if the view is not ready, so a late
     * location does not touch a torn-down view. A null location leaves the user to search by hand:
     * the text reads as a search prompt, the spinner is hidden and the empty state is shown.
     */
    private var locationListener: LocationFinder.LocationCallback? =
        object : LocationFinder.LocationCallback {
            override fun onLocationReceived(location: Location?) {
                lifecycleScope.launch {
                    if (!isViewReady()) return@launch

                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        // The center is set and the map cleared before fetchVehicles, so results
                        // are drawn around the new point.
                        setCenter(latLng)
                        clearMapAndRedraw()
                        binding?.locationText?.text = getString(R.string.title_nearby_zone)
                        fetchVehicles()
                        mapUtil.moveCamera(latLng, map)
                    } else {
                        binding?.locationText?.setText(R.string.search)
                        binding?.progressBar?.setGone()
                        showEmptyState()
                    }
                }
            }
        }

    companion object {

        fun newInstance(): NalDashboardFragment {
            return NalDashboardFragment()
        }
    }

    /**
     * Starts a one-off location request. The result arrives through locationListener.
     */
    override fun onPermissionGranted() {
        locationFinder?.requestLocation(locationListener)
    }

    /**
     * Falls back to the same state as a null location, and also shows a toast.
     */
    override fun onPermissionDenied() {
        ToastUtils.showLongToast(getString(R.string.currentLocationErSmg))
        binding?.locationText?.setText(R.string.search)
        showEmptyState()
        binding?.progressBar?.setGone()
    }


    override fun inflateView(): View {
        binding = FragmentDashboardBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * The finder is created only once, on the first map init, and kept until the view is
     * destroyed. The title shows the current radius and the value from
     * LogoutManager.getMaxGpsCount.
     */
    override fun onMapInitialized() {
            if (locationFinder == null) {
                locationFinder = LocationFinder(requireContext())
            }

            mapUtil.moveCamera(latLng, map)
            map?.setMyLocationEnabled(true)

            binding?.nalLayout?.apply {
                gpsImage.makeVisible()
                titleText.text = getString(
                    R.string.nearby_vehicles,
                    getRadius(),
                    LogoutManager.getMaxGpsCount()
                )
            }
            binding?.locationText?.text = searchText
            // Only an empty searchText asks for location. A null searchText gives `null == true`,
            // which is false, so it fetches with the current state just like a saved search.
            if (searchText?.isEmpty() == true) {
                requestLocationPermission()
            } else {
                fetchVehicles()
            }

    }

    override fun setupListeners() {
        // The finder is stopped so a late location cannot overwrite the chosen place. The button
        // is disabled to prevent a second picker, and onResume turns it back on.
        binding?.fab?.setOnClickListener {
            locationFinder?.stop()
            activityNavigator.openPlacePicker(requireActivity())
            binding?.fab?.isEnabled = false
        }
        binding?.let { binding ->
            binding.nalLayout.nalRetryButton.setOnClickListener {
                showLoading()
                requestLocationPermission()
            }
            binding.nalLayout.gpsImage.setOnClickListener {
                showRadiusDialog()
            }
        }
    }

    override fun setVehicleAdapter(nalRecyclerAdapter: NalRecyclerAdapter) {
        val layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            binding?.root?.context, layoutManager.orientation
        )
        binding?.nalLayout?.nalRecyclerView?.layoutManager = layoutManager
        binding?.nalLayout?.nalRecyclerView?.addItemDecoration(dividerItemDecoration)
        binding?.nalLayout?.nalRecyclerView?.adapter = nalRecyclerAdapter
    }

    override suspend fun loadVehicles(vehicles: ArrayList<VehicleLocation>, center: LatLng) {
        // Puts a marker with the location icon at the center point.
        mapUtil.addMarker(center, R.drawable.ic_location_marker, map, true)
    }

    override fun onRadiusChanged(newRadius: Int) {
        binding?.nalLayout?.titleText?.text =
            getString(R.string.nearby_vehicles, newRadius, LogoutManager.getMaxGpsCount())
    }

    /**
     * With no vehicles, the title uses the no-GPS-device text and the message is hidden. The
     * container and the list are always shown in opposite states.
     */
    override fun setEmptyState(hasVehicles: Boolean) {
        if (!hasVehicles) {
            binding?.nalLayout?.emptyLayout?.emptyTitle?.text = getString(R.string.no_gps_device)
            binding?.nalLayout?.emptyLayout?.emptyMessage?.setGone()
        }
        binding?.nalLayout?.emptyLayout?.emptyContainer?.setVisibilityOrHide(!hasVehicles)
        binding?.nalLayout?.nalRecyclerView?.setVisibilityOrHide(hasVehicles)
    }

    override fun showLoading() {
        // The check means repeated calls do nothing while the spinner is visible.
        if (binding?.progressBar?.visibility == View.VISIBLE) return
        binding?.progressBar?.makeVisible()
    }

    override fun hideLoading() {
        binding?.progressBar?.setGone()
    }

    override fun showError(message: String) {
        ToastUtils.showLongToast(message)
    }

    override fun getScreenName(): String {
        return "NAL_Dashboard"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with request code 2779 and data is handled. Any other result leaves
        // the map unchanged.
        if (requestCode == 2779 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("selected_place_model")) {
                val place = data.getParcelableExtra<Parcelable>("selected_place_model") as? Place

                val address = place?.address
                val latLng = place?.latLng

                // A place missing either its address or its coordinates is ignored. Otherwise
                // searchText is saved, so a rebuilt view fetches for this place instead of asking
                // for location.
                if (address != null && latLng != null) {
                    setCenter(latLng)
                    clearMapAndRedraw()
                    fetchVehicles()
                    binding?.locationText?.text = address
                    searchText = address
                }
            }
        }
    }

    override fun getMapFragmentId(): Int {
        return R.id.map_fragment_container
    }

    override fun getSearchQuery(): String {
        // Returns an empty string when the binding or the text is null.
        return binding?.locationText?.text?.toString().orEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // References are dropped so the view and the location finder are not held after the view
        // is destroyed; the callback stays, as a view built again asks for the location with it.
        binding = null
        locationFinder = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.fab?.isEnabled = true
    }

    /**
     * Unlike setEmptyState, this uses the no-vehicle title and keeps the message visible.
     */
    private fun showEmptyState() {
        binding?.nalLayout?.emptyLayout?.emptyTitle?.text = getString(R.string.no_vehicle_found)
        binding?.nalLayout?.emptyLayout?.emptyMessage?.makeVisible()
        binding?.nalLayout?.emptyLayout?.emptyContainer?.makeVisible()
        binding?.nalLayout?.nalRecyclerView?.setGone()
    }
}
