package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout renew_subscriptions. */
public final class RenewSubscriptionsBinding {
    private final LinearLayout root;
    public final SearchView subscriptionSearchView;
    public final SummaryBinding summary;
    public final RecyclerView subscriptionListRv;
    public final LinearLayout filterTabsLayout;
    public final TabLayout subscriptionFilterTabs;
    public final SwipeRefreshLayout swipeRefresh;

    private RenewSubscriptionsBinding(LinearLayout root, SearchView subscriptionSearchView, SummaryBinding summary, RecyclerView subscriptionListRv, LinearLayout filterTabsLayout, TabLayout subscriptionFilterTabs, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.subscriptionSearchView = subscriptionSearchView;
        this.summary = summary;
        this.subscriptionListRv = subscriptionListRv;
        this.filterTabsLayout = filterTabsLayout;
        this.subscriptionFilterTabs = subscriptionFilterTabs;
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
                SummaryBinding.bind(view.findViewById(R.id.summary)),
                view.findViewById(R.id.subscription_list_rv),
                view.findViewById(R.id.filter_tabs_layout),
                view.findViewById(R.id.subscription_filter_tabs),
                view.findViewById(R.id.swipe_refresh));
    }
}
