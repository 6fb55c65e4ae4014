package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout obd_report_item. */
public final class ObdReportItemBinding {
    private final ConstraintLayout root;
    public final TextView locationText;
    public final TextView fuelLevelText;
    public final TextView timeText;

    private ObdReportItemBinding(ConstraintLayout root, TextView locationText, TextView fuelLevelText, TextView timeText) {
        this.root = root;
        this.locationText = locationText;
        this.fuelLevelText = fuelLevelText;
        this.timeText = timeText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ObdReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ObdReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.obd_report_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ObdReportItemBinding bind(View view) {
        return new ObdReportItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.location_text),
                view.findViewById(R.id.fuel_level_text),
                view.findViewById(R.id.time_text));
    }
}
