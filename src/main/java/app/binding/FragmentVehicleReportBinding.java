package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout fragment_vehicle_report. */
public final class FragmentVehicleReportBinding {
    private final FrameLayout root;

    private FragmentVehicleReportBinding(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentVehicleReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVehicleReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_vehicle_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentVehicleReportBinding bind(View view) {
        return new FragmentVehicleReportBinding((FrameLayout) view);
    }
}
