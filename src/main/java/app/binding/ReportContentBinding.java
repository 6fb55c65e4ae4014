package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** The input report's list in layout content (the same list ContentBinding.inputReportExpandLv binds). */
public final class ReportContentBinding {
    private final LinearLayout root;
    public final ExpandableListView expandableListView;

    private ReportContentBinding(LinearLayout root, ExpandableListView expandableListView) {
        this.root = root;
        this.expandableListView = expandableListView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportContentBinding bind(View view) {
        return new ReportContentBinding((LinearLayout) view,
                view.findViewById(R.id.input_report_expand_lv));
    }
}
