package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;

/** View binding of layout vehicle_actions_app_binding. */
public final class VehicleActionsBinding {
    private final LinearLayout root;
    public final LocoStickyDualHorizontalButtons actionButtons;

    private VehicleActionsBinding(LinearLayout root, LocoStickyDualHorizontalButtons actionButtons) {
        this.root = root;
        this.actionButtons = actionButtons;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_actions_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleActionsBinding bind(View view) {
        return new VehicleActionsBinding((LinearLayout) view,
                view.findViewById(R.id.action_buttons));
    }
}
