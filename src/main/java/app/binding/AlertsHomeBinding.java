package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.HorizontalScrollView;
import com.ixlevio.R;

/** View binding of layout alerts_home. */
public final class AlertsHomeBinding {
    private final LinearLayout root;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout tabsContainer;
    public final ProgressBar loadingLayout;
    public final RecyclerView alertListRv;
    public final HorizontalScrollView tabsScroll;
    public final AlertsEmptyStateBinding emptyState;

    private AlertsHomeBinding(LinearLayout root, SearchView searchView, SwipeRefreshLayout swipeRefreshLayout, LinearLayout tabsContainer, ProgressBar loadingLayout, RecyclerView alertListRv, HorizontalScrollView tabsScroll, AlertsEmptyStateBinding emptyState) {
        this.root = root;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabsContainer = tabsContainer;
        this.loadingLayout = loadingLayout;
        this.alertListRv = alertListRv;
        this.tabsScroll = tabsScroll;
        this.emptyState = emptyState;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertsHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertsHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alerts_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertsHomeBinding bind(View view) {
        return new AlertsHomeBinding((LinearLayout) view,
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.swipe_refresh_layout),
                view.findViewById(R.id.tabs_container),
                view.findViewById(R.id.loading_layout),
                view.findViewById(R.id.alert_list_rv),
                view.findViewById(R.id.tabs_scroll),
                AlertsEmptyStateBinding.bind(view.findViewById(R.id.empty_state)));
    }
}
