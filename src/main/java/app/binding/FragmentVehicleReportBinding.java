package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout fragment_vehicle_report. */
public final class FragmentVehicleReportBinding {
    private final FrameLayout root;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final LinearLayout reportRows;

    private FragmentVehicleReportBinding(FrameLayout root, ProgressBar progressBar, TextView emptyText, LinearLayout reportRows) {
        this.root = root;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.reportRows = reportRows;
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
        return new FragmentVehicleReportBinding((FrameLayout) view, view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.empty_text), view.findViewById(R.id.report_rows));
    }
}
