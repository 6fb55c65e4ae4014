package app.injection2;

import android.content.Context;

/** Per-vehicle component: the common objects plus those bound to one vehicle id. */
public final class VehicleComponent {
    final CommonComponent common;
    final Long vehicleId;
    final Context context;

    VehicleComponent(CommonComponent common, Long vehicleId, Context context) {
        this.common = common;
        this.vehicleId = vehicleId;
        this.context = context;
    }

    boolean isFor(Long id) {
        return vehicleId == null ? id == null : vehicleId.equals(id);
    }
}
