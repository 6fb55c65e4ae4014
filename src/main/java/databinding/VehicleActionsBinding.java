package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout vehicle_actions. */
public final class VehicleActionsBinding {
    private final LinearLayout root;

    private VehicleActionsBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleActionsBinding bind(View view) {
        return new VehicleActionsBinding((LinearLayout) view);
    }
}
