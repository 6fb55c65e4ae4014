package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;

/** View binding of layout notification_centre (NotificationCentreActivity). */
public final class NotificationCentreBinding {
    private final LinearLayout root;
    public final LinearLayout filterTabsContainer;
    public final ProgressBar progressBar;
    public final InnerLayout innerLayout;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final MaterialCardView scrollToTopCard;
    public final LocoDropDown vehicleDropDown;
    public final LinearLayout disclaimerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View pushDisclaimer;

    /** The included inner_layout: the placeholder shown while the list loads. */
    public static final class InnerLayout {
        public final View emptyLayout;

        InnerLayout(View view) {
            emptyLayout = view.findViewById(R.id.empty_layout);
        }
    }

    private NotificationCentreBinding(View v) {
        root = (LinearLayout) v;
        filterTabsContainer = v.findViewById(R.id.filter_tabs_container);
        progressBar = v.findViewById(R.id.progress_bar);
        innerLayout = new InnerLayout(v.findViewById(R.id.inner_layout));
        emptyText = v.findViewById(R.id.empty_text);
        recyclerView = v.findViewById(R.id.recycler_view);
        scrollToTopCard = v.findViewById(R.id.scroll_to_top_card);
        vehicleDropDown = v.findViewById(R.id.vehicle_drop_down);
        disclaimerLayout = v.findViewById(R.id.disclaimer_layout);
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        pushDisclaimer = v.findViewById(R.id.push_disclaimer);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationCentreBinding inflate(LayoutInflater inflater) {
        return new NotificationCentreBinding(inflater.inflate(R.layout.notification_centre, null, false));
    }
}
