package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout selected_vehicle. */
public final class SelectedVehicleBinding {
    private final LinearLayout root;
    public final EditText etSelectedVehicle;

    private SelectedVehicleBinding(LinearLayout root, EditText etSelectedVehicle) {
        this.root = root;
        this.etSelectedVehicle = etSelectedVehicle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectedVehicleBinding bind(View view) {
        return new SelectedVehicleBinding((LinearLayout) view,
                view.findViewById(R.id.et_selected_vehicle));
    }
}
