/*
 * Matches vehicles whose GPS-installed flag is exactly false; a null flag does not match, and
 * non-vehicle items fail the cast.
 */
package app.vehicle.filter;

import kotlin.jvm.internal.Intrinsics;
import app.base.ItemFilter;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

public final class GpsNotInstalledFilter implements ItemFilter {
    @Override
    public boolean matches(Object o) {
        return matches((VehicleDataModel) o);
    }

    public boolean matches(VehicleDataModel vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");

        return Intrinsics.areEqual(vehicle.isGpsInstalled(), false);
    }
}
