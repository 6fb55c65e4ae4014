package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_device. */
public final class ItemDeviceBinding {
    private final LinearLayout root;
    public final TextView deviceNumberTv;
    public final TextView vehicleNumberTv;
    public final TextView vehicleHeadingTv;
    public final TextView deviceTypeTv;
    public final TextView assignUnassignCtaTv;
    public final TextView inProgressTv;
    public final TextView statusTv;

    private ItemDeviceBinding(LinearLayout root, TextView deviceNumberTv, TextView vehicleNumberTv, TextView vehicleHeadingTv, TextView deviceTypeTv, TextView assignUnassignCtaTv, TextView inProgressTv, TextView statusTv) {
        this.root = root;
        this.deviceNumberTv = deviceNumberTv;
        this.vehicleNumberTv = vehicleNumberTv;
        this.vehicleHeadingTv = vehicleHeadingTv;
        this.deviceTypeTv = deviceTypeTv;
        this.assignUnassignCtaTv = assignUnassignCtaTv;
        this.inProgressTv = inProgressTv;
        this.statusTv = statusTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemDeviceBinding bind(View view) {
        return new ItemDeviceBinding((LinearLayout) view,
                view.findViewById(R.id.device_number_tv),
                view.findViewById(R.id.vehicle_number_tv),
                view.findViewById(R.id.vehicle_heading_tv),
                view.findViewById(R.id.device_type_tv),
                view.findViewById(R.id.assign_unassign_cta_tv),
                view.findViewById(R.id.in_progress_tv),
                view.findViewById(R.id.status_tv));
    }
}
