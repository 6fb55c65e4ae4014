package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout vehicle_section. */
public final class VehicleSectionBinding {
    private final LinearLayout root;
    public final LinearLayout vehicleLayout;
    public final TextView vehicleText;
    public final TextView serviceVehicleText;

    private VehicleSectionBinding(LinearLayout root, LinearLayout vehicleLayout, TextView vehicleText, TextView serviceVehicleText) {
        this.root = root;
        this.vehicleLayout = vehicleLayout;
        this.vehicleText = vehicleText;
        this.serviceVehicleText = serviceVehicleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleSectionBinding bind(View view) {
        return new VehicleSectionBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_layout),
                view.findViewById(R.id.vehicle_text),
                view.findViewById(R.id.service_vehicle_text));
    }
}
