package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout renew_subscriptions. */
public final class RenewSubscriptionsBinding {
    private final LinearLayout root;
    public final SearchView subscriptionSearchView;
    public final TabLayout subscriptionFilterTabs;
    public final ProgressBar subscriptionListLlLoader;
    public final RecyclerView subscriptionListRv;
    public final EmptyStateBinding emptyState;
    public final SummaryBinding summary;
    public final LinearLayout filterTabsLayout;
    public final SwipeRefreshLayout swipeRefresh;

    private RenewSubscriptionsBinding(LinearLayout root, SearchView subscriptionSearchView, TabLayout subscriptionFilterTabs, ProgressBar subscriptionListLlLoader, RecyclerView subscriptionListRv, EmptyStateBinding emptyState, SummaryBinding summary, LinearLayout filterTabsLayout, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.subscriptionSearchView = subscriptionSearchView;
        this.subscriptionFilterTabs = subscriptionFilterTabs;
        this.subscriptionListLlLoader = subscriptionListLlLoader;
        this.subscriptionListRv = subscriptionListRv;
        this.emptyState = emptyState;
        this.summary = summary;
        this.filterTabsLayout = filterTabsLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RenewSubscriptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenewSubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.renew_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RenewSubscriptionsBinding bind(View view) {
        return new RenewSubscriptionsBinding((LinearLayout) view,
                view.findViewById(R.id.subscription_search_view),
                view.findViewById(R.id.subscription_filter_tabs),
                view.findViewById(R.id.subscription_list_ll_loader),
                view.findViewById(R.id.subscription_list_rv),
                EmptyStateBinding.bind(view.findViewById(R.id.empty_state)),
                SummaryBinding.bind(view.findViewById(R.id.summary)),
                view.findViewById(R.id.filter_tabs_layout),
                view.findViewById(R.id.swipe_refresh));
    }
}
