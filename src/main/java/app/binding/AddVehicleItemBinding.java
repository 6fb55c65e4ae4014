package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout add_vehicle_item. */
public final class AddVehicleItemBinding {
    private final LinearLayout root;
    public final TextView vehicleItem;

    private AddVehicleItemBinding(LinearLayout root, TextView vehicleItem) {
        this.root = root;
        this.vehicleItem = vehicleItem;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddVehicleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddVehicleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddVehicleItemBinding bind(View view) {
        return new AddVehicleItemBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_item));
    }
}
