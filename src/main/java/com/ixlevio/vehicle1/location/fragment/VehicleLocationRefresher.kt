package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import app.injection6.VehicleManager

internal class VehicleLocationRefresher(private val vehicleId: Long, private val vehicle: Vehicle?, private val viewModel: LocationFragmentViewModel) {

    /**
     * Description: Loads the stored data of [vehicleId], copies the location,
     * movement status, fault count and stats of [vehicle] onto it, then
     * broadcasts it and hands it to [viewModel].
     * */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing happens if no stored data exists for vehicleId.
        VehicleManager.getInstance().getVehicleDataById(vehicleId).await()?.let {
            it.location = vehicle?.vehicleDataModel?.location
            it.vehicleMovementStatus = vehicle?.vehicleDataModel?.vehicleMovementStatus
            // movementStatus falls back to 0 when vehicle gives none. This applies only if the
            // status object copied above is non-null.
            it.vehicleMovementStatus?.movementStatus = vehicle?.vehicleDataModel?.vehicleMovementStatus?.movementStatus ?: 0
            it.dtcFaultCount = vehicle?.vehicleDataModel?.dtcFaultCount ?: 0
            it.vehicleStats = vehicle?.vehicleDataModel?.vehicleStats
            // The event is posted before the view model is updated.
            EventBus.getDefault().post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", it))
            viewModel.updateData(it)
        }
    }
}
