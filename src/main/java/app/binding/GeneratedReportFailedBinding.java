package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.R;

/** View binding of layout generated_report_failed. */
public final class GeneratedReportFailedBinding {
    private final LinearLayout root;
    public final TextView reportNameTv;
    public final TextView dateRangeTitleTv;
    public final LocoTextView dateTv;
    public final TextView requestedDateTitleTv;
    public final TextView requestedDateTv;

    private GeneratedReportFailedBinding(LinearLayout root) {
        this.root = root;
        this.reportNameTv = root.findViewById(R.id.report_name_tv);
        this.dateRangeTitleTv = root.findViewById(R.id.date_range_title_tv);
        this.dateTv = root.findViewById(R.id.date_tv);
        this.requestedDateTitleTv = root.findViewById(R.id.requested_date_title_tv);
        this.requestedDateTv = root.findViewById(R.id.requested_date_tv);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GeneratedReportFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneratedReportFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.generated_report_failed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeneratedReportFailedBinding bind(View view) {
        return new GeneratedReportFailedBinding((LinearLayout) view);
    }
}
