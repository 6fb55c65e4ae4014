package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout support_ticket_list. */
public final class SupportTicketListBinding {
    private final LinearLayout root;
    public final MaterialButton createTicketButton;
    public final LinearLayout filterTabsContainer;
    public final SearchView ticketSearchView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar loadingContainer;
    public final RecyclerView supportTicketListRv;
    public final TicketEmptyStateBinding emptyState;
    public final HeaderBinding header;
    public final ProgressBar progressBar;
    public final TabLayout ticketFilterTabs;

    private SupportTicketListBinding(LinearLayout root, MaterialButton createTicketButton, LinearLayout filterTabsContainer, SearchView ticketSearchView, SwipeRefreshLayout swipeRefresh, ProgressBar loadingContainer, RecyclerView supportTicketListRv, TicketEmptyStateBinding emptyState, HeaderBinding header, ProgressBar progressBar, TabLayout ticketFilterTabs) {
        this.root = root;
        this.createTicketButton = createTicketButton;
        this.filterTabsContainer = filterTabsContainer;
        this.ticketSearchView = ticketSearchView;
        this.swipeRefresh = swipeRefresh;
        this.loadingContainer = loadingContainer;
        this.supportTicketListRv = supportTicketListRv;
        this.emptyState = emptyState;
        this.header = header;
        this.progressBar = progressBar;
        this.ticketFilterTabs = ticketFilterTabs;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SupportTicketListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportTicketListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.support_ticket_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportTicketListBinding bind(View view) {
        return new SupportTicketListBinding((LinearLayout) view,
                view.findViewById(R.id.create_ticket_button),
                view.findViewById(R.id.filter_tabs_container),
                view.findViewById(R.id.ticket_search_view),
                view.findViewById(R.id.swipe_refresh),
                view.findViewById(R.id.loading_container),
                view.findViewById(R.id.support_ticket_list_rv),
                TicketEmptyStateBinding.bind(view.findViewById(R.id.empty_state)),
                HeaderBinding.bind(view.findViewById(R.id.header)),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.ticket_filter_tabs));
    }
}
