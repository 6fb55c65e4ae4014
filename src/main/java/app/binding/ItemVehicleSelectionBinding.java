package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout item_vehicle_selection. */
public final class ItemVehicleSelectionBinding {
    private final ConstraintLayout root;
    public final LocoBrandColorTextView tvReset;
    public final CheckBox checkBox;
    public final TextView tvVehicleNumber;

    private ItemVehicleSelectionBinding(ConstraintLayout root, LocoBrandColorTextView tvReset, CheckBox checkBox, TextView tvVehicleNumber) {
        this.root = root;
        this.tvReset = tvReset;
        this.checkBox = checkBox;
        this.tvVehicleNumber = tvVehicleNumber;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemVehicleSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVehicleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_vehicle_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemVehicleSelectionBinding bind(View view) {
        return new ItemVehicleSelectionBinding((ConstraintLayout) view,
                view.findViewById(R.id.tv_reset),
                view.findViewById(R.id.check_box),
                view.findViewById(R.id.tv_vehicle_number));
    }
}
