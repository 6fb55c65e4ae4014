package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout stoppage_report_item. */
public final class StoppageReportItemBinding {
    private final RelativeLayout root;
    public final TextView startTimeText;
    public final TextView startDateText;
    public final TextView endTimeText;
    public final TextView endDateText;
    public final TextView durationText;
    public final TextView addressText;

    private StoppageReportItemBinding(RelativeLayout root, TextView startTimeText, TextView startDateText, TextView endTimeText, TextView endDateText, TextView durationText, TextView addressText) {
        this.root = root;
        this.startTimeText = startTimeText;
        this.startDateText = startDateText;
        this.endTimeText = endTimeText;
        this.endDateText = endDateText;
        this.durationText = durationText;
        this.addressText = addressText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static StoppageReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoppageReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.stoppage_report_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StoppageReportItemBinding bind(View view) {
        return new StoppageReportItemBinding((RelativeLayout) view,
                view.findViewById(R.id.start_time_text),
                view.findViewById(R.id.start_date_text),
                view.findViewById(R.id.end_time_text),
                view.findViewById(R.id.end_date_text),
                view.findViewById(R.id.duration_text),
                view.findViewById(R.id.address_text));
    }
}
