/*
 * Matches vehicles whose state equals the int given at construction; no method here changes that
 * value.
 */
package app.vehicle.filter;

import kotlin.jvm.internal.Intrinsics;
import app.base.ItemFilter;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

public final class VehicleStateFilter implements ItemFilter {
    private int state;

    public VehicleStateFilter(int state) {
        this.state = state;
    }

    @Override
    public boolean matches(Object o) {
        return matches((VehicleDataModel) o);
    }

    public boolean matches(VehicleDataModel vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");

        Integer vehicleState = vehicle.getState();
        // A null vehicle state never matches; the null check runs first, so the Integer is unboxed
        // only when present.
        return vehicleState != null && state == vehicleState;
    }
}
