package app.helpdesk.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Two rows count as the same item when their getUniqueId() values match under Intrinsics.areEqual. The
     * content check passes the whole models to that same call. Items that are not VehicleDataModel
     * fail on the cast.
     */
    public boolean itemsMatch(VehicleDataModel oldAlert, VehicleDataModel newAlert) {
        Intrinsics.checkNotNullParameter(oldAlert, "oldAlert");
        Intrinsics.checkNotNullParameter(newAlert, "newAlert");
        return Intrinsics.areEqual(oldAlert.getUniqueId(), newAlert.getUniqueId());
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return itemsMatch((VehicleDataModel) obj, (VehicleDataModel) obj2);
    }

    VehicleDiffCallback() {
    }

    public boolean contentsMatch(VehicleDataModel oldAlert, VehicleDataModel newAlert) {
        Intrinsics.checkNotNullParameter(oldAlert, "oldAlert");
        Intrinsics.checkNotNullParameter(newAlert, "newAlert");
        return Intrinsics.areEqual(oldAlert, newAlert);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return contentsMatch((VehicleDataModel) obj, (VehicleDataModel) obj2);
    }
}
