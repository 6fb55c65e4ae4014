package routemap

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.injection2.AppComponentHolder
import app.util.DateTimeUtils
import com.google.android.gms.maps.SupportMapFragment
import com.ixlevio.vehicle1.history.PolylineList
import kotlinx.coroutines.launch
import landing.report.buildLatLngList
import vehicle.history.repository.VehicleHistoryRepository

/** The vehicle reports tab's route map: the vehicle's route since the start of today, drawn on the map. */
class RouteMapScreen : SupportMapFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vehicleId = requireArguments().getLong("vehicle_id")
        val common = AppComponentHolder.getInstance().commonComponent
        val now = System.currentTimeMillis()
        getMapAsync { map ->
            VehicleHistoryRepository(common.partnerApi()).fetchPolylines(vehicleId, DateTimeUtils.startOfDay(now), now)
                .observe(viewLifecycleOwner) { result ->
                    val movements = (result.data as? PolylineList)?.movements ?: return@observe
                    viewLifecycleOwner.lifecycleScope.launch {
                        val points = buildLatLngList(movements)
                        if (!points.isNullOrEmpty()) common.mapMarkerHelper().addPolyline2(points, map)
                    }
                }
        }
    }

    companion object INSTANCE {
        fun newInstance(vehicleId: Long) = RouteMapScreen().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }
}
