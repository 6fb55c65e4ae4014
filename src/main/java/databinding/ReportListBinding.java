package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout report_list. */
public final class ReportListBinding {
    private final LinearLayout root;
    public final LinearLayout emptyView;
    public final ProgressBar loadingLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    private ReportListBinding(LinearLayout root, LinearLayout emptyView, ProgressBar loadingLayout, RecyclerView recyclerView, SearchView searchView) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.report_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportListBinding bind(View view) {
        return new ReportListBinding((LinearLayout) view,
                view.findViewById(R.id.empty_view),
                view.findViewById(R.id.loading_layout),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.search_view));
    }
}
