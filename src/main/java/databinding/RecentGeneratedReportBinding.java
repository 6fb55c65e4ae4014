package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout recent_generated_report. */
public final class RecentGeneratedReportBinding {
    private final LinearLayout root;
    public final IncludeBinding include;
    public final TextView emptyText;
    public final RecyclerView recycler;
    public final LinearLayout emptyLayout;
    public final LinearLayout outOfOrderView;
    public final ProgressBar progressBar;

    private RecentGeneratedReportBinding(LinearLayout root, IncludeBinding include, TextView emptyText, RecyclerView recycler,
            LinearLayout emptyLayout, LinearLayout outOfOrderView, ProgressBar progressBar) {
        this.root = root;
        this.include = include;
        this.emptyText = emptyText;
        this.recycler = recycler;
        this.emptyLayout = emptyLayout;
        this.outOfOrderView = outOfOrderView;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecentGeneratedReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecentGeneratedReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.recent_generated_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RecentGeneratedReportBinding bind(View view) {
        return new RecentGeneratedReportBinding((LinearLayout) view,
                IncludeBinding.bind(view.findViewById(R.id.include)),
                view.findViewById(R.id.empty_text),
                view.findViewById(R.id.recycler),
                view.findViewById(R.id.empty_layout),
                view.findViewById(R.id.out_of_order_view),
                view.findViewById(R.id.progress_bar));
    }
}
