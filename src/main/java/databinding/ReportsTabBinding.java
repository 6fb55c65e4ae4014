package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixlevio.R;

/** View binding of layout reports_tab. */
public final class ReportsTabBinding {
    private final LinearLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayoutBinding tabLayout;

    private ReportsTabBinding(LinearLayout root, SwipeRefreshLayout swipeRefreshLayout, TabLayoutBinding tabLayout) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportsTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reports_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportsTabBinding bind(View view) {
        return new ReportsTabBinding((LinearLayout) view,
                view.findViewById(R.id.swipe_refresh_layout),
                TabLayoutBinding.bind(view.findViewById(R.id.tab_layout)));
    }
}
