package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_device_history. */
public final class ItemDeviceHistoryBinding {
    private final LinearLayout root;
    public final TextView vehicleNumberTv;
    public final TextView assignedAtTv;
    public final TextView unassignedAtTv;

    private ItemDeviceHistoryBinding(LinearLayout root, TextView vehicleNumberTv, TextView assignedAtTv, TextView unassignedAtTv) {
        this.root = root;
        this.vehicleNumberTv = vehicleNumberTv;
        this.assignedAtTv = assignedAtTv;
        this.unassignedAtTv = unassignedAtTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemDeviceHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeviceHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_device_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemDeviceHistoryBinding bind(View view) {
        return new ItemDeviceHistoryBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_number_tv),
                view.findViewById(R.id.assigned_at_tv),
                view.findViewById(R.id.unassigned_at_tv));
    }
}
