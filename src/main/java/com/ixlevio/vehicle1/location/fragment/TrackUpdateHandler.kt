/*
 * Applies each VehicleTrackSocketModel emitted to it onto the shared LocationFragmentViewModel.
 * The model is stored and pushed to the data manager first. Position, orientation, speed,
 * last-updated time, staleness and motion-status values are then set only from fields that are
 * non-null, so any missing field keeps its earlier value.
 */
package com.ixlevio.vehicle1.location.fragment

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.LocationCoordinateData
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.flow.FlowCollector
import app.ui.extensions.getTypeColor
import landing.report.isLocationStale

internal class TrackUpdateHandler(private val viewModel: LocationFragmentViewModel): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other emitted type fails this cast with a ClassCastException.
        applyTrackUpdate(value as VehicleTrackSocketModel)
    }

    /**Description: Updates various live data objects as and when
     * a socket message is received
     * */
    private suspend fun applyTrackUpdate(vehicleTrackSocketModel: VehicleTrackSocketModel) {
        viewModel.vehicleTrackSocketModel = vehicleTrackSocketModel
        viewModel.updateSocketDataInDataManager()

        val lat = vehicleTrackSocketModel.latitude
        val lng = vehicleTrackSocketModel.longitude

        if (lat != null && lng != null) {
            val latLng = LatLng(lat.toDouble(), lng.toDouble())
            viewModel.currentLatLng.value = latLng

            // Set only on the first fix that has both coordinates, while latestLocationData is
            // replaced on every such fix, so the pair spans the track from its first point to its
            // latest one.
            if (viewModel.fromLocationData == null) {
                viewModel.fromLocationData = LocationCoordinateData(lat.toDouble(), lng.toDouble(), System.currentTimeMillis())
            }

            viewModel.latestLocationData = LocationCoordinateData(lat.toDouble(), lng.toDouble(), System.currentTimeMillis())
        }

        vehicleTrackSocketModel.orientation?.let {
            viewModel.orientationLiveData.value = it.toFloat()
        }

        vehicleTrackSocketModel.speed?.let {
            viewModel.speedLiveData.value =
                UnitModel(vehicleTrackSocketModel.getSpeedBasedOnDistanceUnit(speed = it.toDouble()), viewModel.speedUnit)
        }

        vehicleTrackSocketModel.timestamp?.let {
            viewModel.postLastUpdatedAtTime(it.toLong(), viewModel.context)
            viewModel._liveStreamMutableLiveData.value = it.toLong().isLocationStale()
        }

        vehicleTrackSocketModel.motionStatusEnum?.let {
            viewModel.motionStatusText.value = viewModel.getLastMovementText(it.toInt())
            viewModel.motionStatusTextColor.value = it.toInt().getTypeColor()
            viewModel.motionStatusLiveData.value = it.toInt()
            // A new motion status clears the since-time, and the msSinceSec block below runs
            // afterwards. A message carrying both fields therefore ends with the fresh since-time,
            // and one carrying only the status leaves it null.
            viewModel._sinceMotionTimeLiveData.value = null
        }

        vehicleTrackSocketModel.msSinceSec?.let {
            viewModel._sinceMotionTimeLiveData.value = viewModel.getMovementSinceTime(it.toLong().toString())
        }
    }
}
