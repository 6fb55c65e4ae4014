package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.ixlevio.R;

/** View binding of layout vehicle_item_app_binding. */
public final class VehicleItemBinding {
    private final LinearLayout root;
    public final TextView tvVehicleName;
    public final ImageView ivVehicle;
    public final CardView cvVehicle;

    private VehicleItemBinding(LinearLayout root, TextView tvVehicleName, ImageView ivVehicle, CardView cvVehicle) {
        this.root = root;
        this.tvVehicleName = tvVehicleName;
        this.ivVehicle = ivVehicle;
        this.cvVehicle = cvVehicle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_item_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleItemBinding bind(View view) {
        return new VehicleItemBinding((LinearLayout) view,
                view.findViewById(R.id.tv_vehicle_name),
                view.findViewById(R.id.iv_vehicle),
                view.findViewById(R.id.cv_vehicle));
    }
}
