package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout obd_fuel_report. */
public final class ObdFuelReportBinding {
    private final LinearLayout root;
    public final FilterBinding filter;
    public final ContentBinding content;

    private ObdFuelReportBinding(LinearLayout root, FilterBinding filter, ContentBinding content) {
        this.root = root;
        this.filter = filter;
        this.content = content;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ObdFuelReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ObdFuelReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.obd_fuel_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ObdFuelReportBinding bind(View view) {
        return new ObdFuelReportBinding((LinearLayout) view,
                FilterBinding.bind(view.findViewById(R.id.filter)),
                ContentBinding.bind(view.findViewById(R.id.content)));
    }
}
