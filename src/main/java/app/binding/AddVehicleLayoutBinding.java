package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout add_vehicle_layout. */
public final class AddVehicleLayoutBinding {
    private final LinearLayout root;
    public final TextView vehicleTv;
    public final LinearLayout vehicleLl;

    private AddVehicleLayoutBinding(LinearLayout root, TextView vehicleTv, LinearLayout vehicleLl) {
        this.root = root;
        this.vehicleTv = vehicleTv;
        this.vehicleLl = vehicleLl;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddVehicleLayoutBinding bind(View view) {
        return new AddVehicleLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_tv),
                view.findViewById(R.id.vehicle_ll));
    }
}
