package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout vehicle. */
public final class VehicleBinding {
    private final LinearLayout root;
    public final TextView vehicleNumberText;
    public final LinearLayout shimmerLayout;
    public final TextView unitValueText;

    private VehicleBinding(LinearLayout root, TextView vehicleNumberText, LinearLayout shimmerLayout, TextView unitValueText) {
        this.root = root;
        this.vehicleNumberText = vehicleNumberText;
        this.shimmerLayout = shimmerLayout;
        this.unitValueText = unitValueText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleBinding bind(View view) {
        return new VehicleBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_number_text),
                view.findViewById(R.id.shimmer_layout),
                view.findViewById(R.id.unit_value_text));
    }
}
