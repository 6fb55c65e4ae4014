package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout stoppage_report. */
public final class StoppageReportBinding {
    private final FrameLayout root;
    public final ReportContentBinding reportContent;

    private StoppageReportBinding(FrameLayout root, ReportContentBinding reportContent) {
        this.root = root;
        this.reportContent = reportContent;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static StoppageReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoppageReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.stoppage_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StoppageReportBinding bind(View view) {
        return new StoppageReportBinding((FrameLayout) view,
                ReportContentBinding.bind(view.findViewById(R.id.report_content)));
    }
}
