package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout order_list. */
public final class OrderListBinding {
    private final LinearLayout root;
    public final EmptyStateBinding emptyState;
    public final LinearLayout filterContainer;
    public final RecyclerView orderListRecyclerView;
    public final SearchView searchView;
    public final ProgressBar llLoader;
    public final TabLayout orderFilterTabs;
    public final ProgressBar filterLlLoader;

    private OrderListBinding(LinearLayout root, EmptyStateBinding emptyState, LinearLayout filterContainer, RecyclerView orderListRecyclerView, SearchView searchView, ProgressBar llLoader, TabLayout orderFilterTabs, ProgressBar filterLlLoader) {
        this.root = root;
        this.emptyState = emptyState;
        this.filterContainer = filterContainer;
        this.orderListRecyclerView = orderListRecyclerView;
        this.searchView = searchView;
        this.llLoader = llLoader;
        this.orderFilterTabs = orderFilterTabs;
        this.filterLlLoader = filterLlLoader;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.order_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderListBinding bind(View view) {
        return new OrderListBinding((LinearLayout) view,
                EmptyStateBinding.bind(view.findViewById(R.id.empty_state)),
                view.findViewById(R.id.filter_container),
                view.findViewById(R.id.order_list_recycler_view),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.ll_loader),
                view.findViewById(R.id.order_filter_tabs),
                view.findViewById(R.id.filter_ll_loader));
    }
}
