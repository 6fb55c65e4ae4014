/*
 * Matches vehicles whose GPS-installed and expired flags are both true; comparing against true
 * makes a null flag fail the match, and a null vehicle throws.
 */
package app.vehicle.filter;

import kotlin.jvm.internal.Intrinsics;
import app.base.ItemFilter;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

public final class GpsInstalledExpiredFilter implements ItemFilter {
    @Override
    public boolean matches(Object o) {
        return matches((VehicleDataModel) o);
    }

    public boolean matches(VehicleDataModel vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");

        return Intrinsics.areEqual(vehicle.isGpsInstalled(), true)
                && Intrinsics.areEqual(vehicle.isExpired(), true);
    }
}
