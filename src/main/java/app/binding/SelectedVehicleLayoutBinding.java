package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout selected_vehicle_layout. */
public final class SelectedVehicleLayoutBinding {
    private final LinearLayout root;
    public final EditText etSelectedVehicle;

    private SelectedVehicleLayoutBinding(LinearLayout root, EditText etSelectedVehicle) {
        this.root = root;
        this.etSelectedVehicle = etSelectedVehicle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectedVehicleLayoutBinding bind(View view) {
        return new SelectedVehicleLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.et_selected_vehicle));
    }
}
