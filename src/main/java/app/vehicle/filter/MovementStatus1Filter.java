/*
 * Accepts a vehicle only when its expired flag is false, its GPS-installed flag is true and its
 * movement status is 1; any null along the way gives false.
 */
package app.vehicle.filter;

import kotlin.jvm.internal.Intrinsics;
import app.base.ItemFilter;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;

public final class MovementStatus1Filter implements ItemFilter {
    @Override
    public boolean matches(Object o) {
        // Any item that is not a VehicleDataModel fails this cast with ClassCastException.
        return matches((VehicleDataModel) o);
    }

    public boolean matches(VehicleDataModel vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");

        if (Intrinsics.areEqual(vehicle.isExpired(), false) && Intrinsics.areEqual(vehicle.isGpsInstalled(), true)) {
            VehicleMovementStatus m = vehicle.getVehicleMovementStatus();
            Integer movementStatus = m != null ? m.getMovementStatus() : null;
            return movementStatus != null && movementStatus == 1;
        }

        return false;
    }
}
