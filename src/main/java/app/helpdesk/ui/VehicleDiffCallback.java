package app.helpdesk.ui;

import Pe.n_2;

import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

public final class VehicleDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Two rows count as the same item when their getUniqueId() values match under n_2.e. The
     * content check passes the whole models to that same call. Items that are not VehicleDataModel
     * fail on the cast.
     */
    public boolean itemsMatch(VehicleDataModel oldAlert, VehicleDataModel newAlert) {
        n_2.j(oldAlert, "oldAlert");
        n_2.j(newAlert, "newAlert");
        return n_2.e(oldAlert.getUniqueId(), newAlert.getUniqueId());
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return itemsMatch((VehicleDataModel) obj, (VehicleDataModel) obj2);
    }

    VehicleDiffCallback() {
    }

    public boolean contentsMatch(VehicleDataModel oldAlert, VehicleDataModel newAlert) {
        n_2.j(oldAlert, "oldAlert");
        n_2.j(newAlert, "newAlert");
        return n_2.e(oldAlert, newAlert);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return contentsMatch((VehicleDataModel) obj, (VehicleDataModel) obj2);
    }
}
