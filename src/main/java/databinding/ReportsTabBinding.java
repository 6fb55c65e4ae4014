package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoTabLayout.LocoTwoTabLinearLayout;

/** View binding of layout reports_tab. */
public final class ReportsTabBinding {
    private final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LocoTwoTabLinearLayout tabLayout;

    private ReportsTabBinding(SwipeRefreshLayout root, LocoTwoTabLinearLayout tabLayout) {
        this.root = root;
        this.swipeRefreshLayout = root;
        this.tabLayout = tabLayout;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static ReportsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reports_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportsTabBinding bind(View view) {
        return new ReportsTabBinding((SwipeRefreshLayout) view, view.findViewById(R.id.tab_layout));
    }
}
