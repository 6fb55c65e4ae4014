package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout vehicle_control. */
public final class VehicleControlBinding {
    private final LinearLayout root;
    public final LinearLayout llEvvelin;
    public final View ibExpandCollapse;
    public final View evvelinButton;
    public final View vehicleActionButton;

    private VehicleControlBinding(LinearLayout root, LinearLayout llEvvelin, View ibExpandCollapse, View evvelinButton, View vehicleActionButton) {
        this.root = root;
        this.llEvvelin = llEvvelin;
        this.ibExpandCollapse = ibExpandCollapse;
        this.evvelinButton = evvelinButton;
        this.vehicleActionButton = vehicleActionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleControlBinding bind(View view) {
        return new VehicleControlBinding((LinearLayout) view,
                view.findViewById(R.id.ll_evvelin),
                view.findViewById(R.id.ib_expand_collapse),
                view.findViewById(R.id.evvelin_button),
                view.findViewById(R.id.vehicle_action_button));
    }
}
