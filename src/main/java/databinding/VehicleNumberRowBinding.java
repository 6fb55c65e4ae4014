package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout vehicle_number_row_databinding. */
public final class VehicleNumberRowBinding {
    private final LinearLayout root;
    public final TextView label;
    public final TextView value;

    private VehicleNumberRowBinding(LinearLayout root, TextView label, TextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleNumberRowBinding bind(View view) {
        return new VehicleNumberRowBinding((LinearLayout) view,
                view.findViewById(R.id.label),
                view.findViewById(R.id.value));
    }
}
