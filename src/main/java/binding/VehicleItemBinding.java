package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout vehicle_item. */
public final class VehicleItemBinding {
    private final LinearLayout root;
    public final CheckBox selectCheckBox;
    public final TextView vehicleNumberTv;

    private VehicleItemBinding(LinearLayout root, CheckBox selectCheckBox, TextView vehicleNumberTv) {
        this.root = root;
        this.selectCheckBox = selectCheckBox;
        this.vehicleNumberTv = vehicleNumberTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleItemBinding bind(View view) {
        return new VehicleItemBinding((LinearLayout) view,
                view.findViewById(R.id.select_check_box),
                view.findViewById(R.id.vehicle_number_tv));
    }
}
