package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout report_content. */
public final class ReportContentBinding {
    private final LinearLayout root;
    public final LinearLayout expandableListView;

    private ReportContentBinding(LinearLayout root, LinearLayout expandableListView) {
        this.root = root;
        this.expandableListView = expandableListView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportContentBinding bind(View view) {
        return new ReportContentBinding((LinearLayout) view,
                view.findViewById(R.id.expandable_list_view));
    }
}
