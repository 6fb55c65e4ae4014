/*
 * Shows the chosen icon first, then sets it on the vehicle data that VehicleManager returns for
 * the fragment's id.
 */
package com.ixlevio.vehicle1.location.fragment

import app.injection6.VehicleManager
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

internal suspend fun LocationFragment.setVehicleIconRoutine(vehicleIconDetail: VehicleIconDetail) {
    updateVehicleIcon(vehicleIconDetail)
    val vehicleId = vehicleId ?: return
    // A null result is skipped.
    VehicleManager.getInstance()
        .getVehicleDataById(vehicleId.toLong())
        .await()
        ?.apply { vehicleIcon = vehicleIconDetail }
}
