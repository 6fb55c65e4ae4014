package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;

/** View binding of layout notification_centre. */
public final class NotificationCentreBinding {
    private final LinearLayout root;
    public final FrameLayout filterTabsContainer;
    public final ProgressBar progressBar;
    public final InnerLayoutBinding innerLayout;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final MaterialCardView scrollToTopCard;
    public final LocoDropDown vehicleDropDown;
    public final LinearLayout disclaimerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View pushDisclaimer;

    private NotificationCentreBinding(LinearLayout root, FrameLayout filterTabsContainer, ProgressBar progressBar, InnerLayoutBinding innerLayout, TextView emptyText, RecyclerView recyclerView, MaterialCardView scrollToTopCard, LocoDropDown vehicleDropDown, LinearLayout disclaimerLayout, SwipeRefreshLayout swipeRefreshLayout, View pushDisclaimer) {
        this.root = root;
        this.filterTabsContainer = filterTabsContainer;
        this.progressBar = progressBar;
        this.innerLayout = innerLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.scrollToTopCard = scrollToTopCard;
        this.vehicleDropDown = vehicleDropDown;
        this.disclaimerLayout = disclaimerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pushDisclaimer = pushDisclaimer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationCentreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationCentreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.notification_centre, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NotificationCentreBinding bind(View view) {
        return new NotificationCentreBinding((LinearLayout) view,
                view.findViewById(R.id.filter_tabs_container),
                view.findViewById(R.id.progress_bar),
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.empty_text),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.scroll_to_top_card),
                view.findViewById(R.id.vehicle_drop_down),
                view.findViewById(R.id.disclaimer_layout),
                view.findViewById(R.id.swipe_refresh_layout),
                view.findViewById(R.id.push_disclaimer));
    }
}
