package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout input_report. */
public final class InputReportBinding {
    private final FrameLayout root;
    public final ReportContentBinding reportContent;
    public final ContentBinding content;

    private InputReportBinding(FrameLayout root, ReportContentBinding reportContent, ContentBinding content) {
        this.root = root;
        this.reportContent = reportContent;
        this.content = content;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static InputReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.input_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InputReportBinding bind(View view) {
        return new InputReportBinding((FrameLayout) view,
                ReportContentBinding.bind(view.findViewById(R.id.content)),
                ContentBinding.bind(view.findViewById(R.id.content)));
    }
}
