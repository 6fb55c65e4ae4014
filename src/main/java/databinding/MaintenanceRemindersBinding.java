package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SearchView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout maintenance_reminders. */
public final class MaintenanceRemindersBinding {
    private final LinearLayout root;
    public final ProgressBar loadMoreProgress;
    public final RecyclerView serviceReminderRv;
    public final ProgressBar llLoader;
    public final NoRemindersInfoBinding noRemindersInfo;
    public final NoSubscriptionInfoBinding noSubscriptionInfo;
    public final LinearLayout customTabsContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SearchView searchView;
    public final LinearLayout subscriptionExpiryLl;
    public final TextView expiryText;
    public final View viewRecords;
    public final MaterialButton bannerDismissButton;
    public final TextView filtersCountTv;

    private MaintenanceRemindersBinding(LinearLayout root, ProgressBar loadMoreProgress, RecyclerView serviceReminderRv, ProgressBar llLoader, NoRemindersInfoBinding noRemindersInfo, NoSubscriptionInfoBinding noSubscriptionInfo, LinearLayout customTabsContainer, SwipeRefreshLayout swipeRefreshLayout, SearchView searchView, LinearLayout subscriptionExpiryLl, TextView expiryText, View viewRecords, MaterialButton bannerDismissButton, TextView filtersCountTv) {
        this.root = root;
        this.loadMoreProgress = loadMoreProgress;
        this.serviceReminderRv = serviceReminderRv;
        this.llLoader = llLoader;
        this.noRemindersInfo = noRemindersInfo;
        this.noSubscriptionInfo = noSubscriptionInfo;
        this.customTabsContainer = customTabsContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchView = searchView;
        this.subscriptionExpiryLl = subscriptionExpiryLl;
        this.expiryText = expiryText;
        this.viewRecords = viewRecords;
        this.bannerDismissButton = bannerDismissButton;
        this.filtersCountTv = filtersCountTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MaintenanceRemindersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MaintenanceRemindersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.maintenance_reminders, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MaintenanceRemindersBinding bind(View view) {
        return new MaintenanceRemindersBinding((LinearLayout) view,
                view.findViewById(R.id.load_more_progress),
                view.findViewById(R.id.service_reminder_rv),
                view.findViewById(R.id.ll_loader),
                NoRemindersInfoBinding.bind(view.findViewById(R.id.no_reminders_info)),
                NoSubscriptionInfoBinding.bind(view.findViewById(R.id.no_subscription_info)),
                view.findViewById(R.id.custom_tabs_container),
                view.findViewById(R.id.swipe_refresh_layout),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.subscription_expiry_ll),
                view.findViewById(R.id.expiry_text),
                view.findViewById(R.id.view_records),
                view.findViewById(R.id.banner_dismiss_button),
                view.findViewById(R.id.filters_count_tv));
    }
}
