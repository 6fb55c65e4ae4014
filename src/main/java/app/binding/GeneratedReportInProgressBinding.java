package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout generated_report_in_progress. */
public final class GeneratedReportInProgressBinding {
    private final LinearLayout root;
    public final TextView reportNameTv;
    public final TextView requestedDateTitleTv;
    public final TextView requestedDateTv;

    private GeneratedReportInProgressBinding(LinearLayout root) {
        this.root = root;
        this.reportNameTv = root.findViewById(R.id.report_name_tv);
        this.requestedDateTitleTv = root.findViewById(R.id.requested_date_title_tv);
        this.requestedDateTv = root.findViewById(R.id.requested_date_tv);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GeneratedReportInProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneratedReportInProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.generated_report_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeneratedReportInProgressBinding bind(View view) {
        return new GeneratedReportInProgressBinding((LinearLayout) view);
    }
}
